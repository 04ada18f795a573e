/*
 * Navigation theme style that reports a default column span of 3, replaces the title font's size
 * set, and redirects the generic bar, icon, font and text-color keys to their tab-bar and title
 * counterparts.
 */
package app.theme2;

import context.RootContext;

import java.util.Map;

import collections.MapBuilder;

import kotlin.Pair;

public final class NavigationTheme extends ThemeStyle
{
   public final int mode;

   @Override
   public final Map<StyleKey, FontSizeSet> getSizeOverrides()
   {
      StyleKey styleKey = StyleKey.TITLE_FONT;
      Map<StyleKey, FontSizeSet> map = FontSizeSet.defaultFonts;
      // With f = 4 the title font gets the size set 6, 10, 14, the only override this style
      // returns.
      float f = 4;
      return maps.MapBuilder.singletonMap(new Pair(styleKey, new FontSizeSet(10.0F - f, 10.0F, f + 10.0F)));
   }

   @Override
   public final Map<StyleKey, StyleKey> getAliases()
   {
      return MapBuilder.mapOf(
         new Pair(StyleKey.BAR_COLOR, StyleKey.TAB_BAR_COLOR),
         new Pair(StyleKey.ICON_COLOR, StyleKey.TAB_BAR_ICON_COLOR),
         new Pair(StyleKey.FONT, StyleKey.TITLE_FONT),
         new Pair(StyleKey.TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR));
   }

   @Override
   public final int getDefaultColumnSpan()
   {
      return mode;
   }

   public NavigationTheme(RootContext context)
   {
      super(context);
      // The value is fixed here, so getDefaultColumnSpan always returns 3.
      mode = 3;
   }
}
