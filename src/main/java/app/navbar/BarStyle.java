/*
 * Describes how a top bar looks, on top of ThemeStyle: its background image, height, separator and
 * the links from generic style keys to top-bar keys. Subclasses change the height by overriding
 * isTransparentBar, which getBarHeight and getMinHeight both follow. The two color-override hooks
 * return null here.
 */
package app.navbar;

import java.util.Map;

import context.ContextNode;
import app.strings.TextKey;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.ThemeStyle;

public class BarStyle extends ThemeStyle {
   /**
    * Translated once from TextKey.OK at construction. isOkLabelShown only tests it against null.
    */
   public final String okLabel;
   public boolean isVisible;
   /**
    * Fixed at 2 and returned as the default column span.
    */
   public final int styleLevel;

   public BarStyle(ContextNode context) {
      super(context);
      ci.i_2.g(context, "context");
      this.okLabel = context.getTranslator().translate(TextKey.OK);
      this.isVisible = true;
      this.styleLevel = 2;
   }

   @Override
   public int getDefaultColumnSpan() {
      return this.styleLevel;
   }

   /**
    * Returns null when BACKGROUND_IMAGE gives no string. Otherwise it looks the name up in the
    * AppConfig for the session's dark mode. When that lookup is null, it wraps the bare name in a
    * LocalImageResource, so a named image never yields null.
    */
   public final LocalImageResource getBackgroundImage() {
      String imageName = this.resolveProperty(StyleKey.BACKGROUND_IMAGE).castTo(String.class, false);
      LocalImageResource image = null;
      if (imageName != null) {
         LocalImageResource resolved = this.context.getAppConfig().getImage(imageName, this.context.getSessionStore().darkMode);
         image = resolved == null ? new LocalImageResource(null, imageName) : resolved;
      }

      return image;
   }

   public boolean isTransparentBar() {
      return false;
   }

   /**
    * 126 for a transparent bar, 56 otherwise. Since isTransparentBar is false in this class, it
    * returns 56 here.
    */
   public int getBarHeight() {
      return this.isTransparentBar() ? 126 : 56;
   }

   public Integer getStatusBarColorOverride() {
      return null;
   }

   public Integer getNavBarColorOverride() {
      return null;
   }

   public int getBorderWidth() {
      // Bars draw no border: neither the font style nor the style keys carry a border width.
      return 0;
   }

   @Override
   public final int getSeparatorColor() {
      return this.resolveColor(StyleKey.SEPARATOR_COLOR);
   }

   @Override
   public final boolean shouldShowSeparator() {
      // A missing SHOW_SEPARATOR counts as false, so the separator shows only when the key is
      // explicitly true.
      Boolean showSeparator = this.getBoolean2(StyleKey.SHOW_SEPARATOR);
      return showSeparator == null ? false : showSeparator.booleanValue();
   }

   /**
    * Links each generic key to a top-bar key, for example BAR_COLOR with TOP_BAR_COLOR and FONT
    * with TITLE_FONT. TRANSPARENT_BAR_ICON_COLOR, TRANSPARENT_BAR_TEXT_COLOR and SEPARATOR_COLOR
    * are each linked to THEME_COLOR.
    */
   @Override
   public Map<StyleKey, StyleKey> getAliases() {
      return rh.e0_2.f0(
         new kotlin.Pair[]{
            new kotlin.Pair<>(StyleKey.BAR_COLOR, StyleKey.TOP_BAR_COLOR),
            new kotlin.Pair<>(StyleKey.ICON_COLOR, StyleKey.TOP_BAR_ICON_COLOR),
            new kotlin.Pair<>(StyleKey.TEXT_COLOR, StyleKey.TOP_BAR_TEXT_COLOR),
            new kotlin.Pair<>(StyleKey.FONT, StyleKey.TITLE_FONT),
            new kotlin.Pair<>(StyleKey.TRANSPARENT_BAR_ICON_COLOR, StyleKey.THEME_COLOR),
            new kotlin.Pair<>(StyleKey.TRANSPARENT_BAR_TEXT_COLOR, StyleKey.THEME_COLOR),
            new kotlin.Pair<>(StyleKey.SEPARATOR_COLOR, StyleKey.THEME_COLOR)
         }
      );
   }

   /**
    * These accessors only forward. getMinHeight calls getBarHeight, so a subclass override of
    * getBarHeight or isTransparentBar also changes getMinHeight.
    */
   public final boolean isDividerVisible() { return this.shouldShowSeparator(); }
   public final int getStyleLevel() { return this.styleLevel; }
   public final boolean isVisible() { return this.isVisible; }
   public final int getMinHeight() { return this.getBarHeight(); }
   public final boolean isOkLabelShown() { return this.okLabel != null; }
}
