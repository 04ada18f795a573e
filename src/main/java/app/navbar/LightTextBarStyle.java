/*
 * StyleResolver over a style map that reports a default column span of 63. It links TEXT_COLOR to
 * LIGHT_TEXT_COLOR and BACKGROUND_COLOR to THEME_COLOR.
 */
package app.navbar;

import java.util.Map;

import context.ContextNode;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

public final class LightTextBarStyle extends StyleResolver {
   /**
    * Set by the field initializer and never changed. getDefaultColumnSpan returns it as is.
    */
   public final int styleLevel = 63;

   public LightTextBarStyle(ContextNode context, Map<String, ? extends Object> styleData) {
      super(context, styleData, null);
      ci.i_2.g(context, "context");
   }

   @Override
   public final int getDefaultColumnSpan() {
      return this.styleLevel;
   }

   @Override
   public final Map<StyleKey, StyleKey> getAliases() {
      return rh.e0_2.f0(new kotlin.Pair[]{new kotlin.Pair<>(StyleKey.TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR)});
   }
}
