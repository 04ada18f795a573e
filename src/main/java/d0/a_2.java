// androidx.core.graphics.ColorUtils.
package d0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    /**
     * Composites the foreground colour over the background by their alpha; an opaque foreground
     * yields itself.
     */
    public static int b(int foreground, int background) { return ColorUtils.compositeColors(foreground, background); }
}
