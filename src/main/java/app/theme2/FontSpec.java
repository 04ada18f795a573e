/*
 * Immutable holder pairing a required typeface with a color int and a text size.
 */
package app.theme2;

import android.graphics.Typeface;

import internal.Intrinsics;

public final class FontSpec
{
   public final int color;
   public final Typeface typeface;
   public final float size;

   public FontSpec(Typeface font, int color, float size)
   {
      Intrinsics.checkNotNullParameter(font, "font");
      this.typeface = font;
      this.color = color;
      this.size = size;
   }
}
