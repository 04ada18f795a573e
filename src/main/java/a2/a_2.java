// androidx.core.graphics.drawable.DrawableKt.toBitmap with Kotlin default arguments (mask bits: 1 width, 2 height, 4 config)
package a2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Bitmap y(Drawable drawable, int width, int height, int mask) { return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, (mask & 1) != 0 ? drawable.getIntrinsicWidth() : width, (mask & 2) != 0 ? drawable.getIntrinsicHeight() : height, null); }
}
