/*
 * Immutable pair of width and height, with value equality, matching hashing and a readable
 * toString.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//====================================================================
public final class WindowSize {
//--------------------------------------------------------------------

    public final int width;
    public final int height;
//-------------
    public WindowSize(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }
//---------
    @NotNull
    public String toString() {
        // Example: new WindowSize(1080, 1920) prints as WindowSize(width=1080, height=1920).
        return "WindowSize(width=" + this.width + ", height=" + this.height + ')';
    }
//---------
    public int hashCode() {
        // Integer.hashCode returns the value itself, so 1080 x 1920 hashes to 1080 * 31 + 1920 =
        // 35400.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }
//---------
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowSize)) {
            return false;
        } else {
            WindowSize otherSize = (WindowSize)other;
            // Two sizes are equal only when both width and height match; an object of another type
            // is never equal.
            if (width != ((WindowSize) other).width) {
                return false;
            } else {
                return height == otherSize.height;
            }
        }
    }
//-------------
}
