/*
 * Styles agenda header cells and is created for each header by AgendaDateItem.createStyleState. It
 * fixes the default column span and sets base sizes of 18 for the title font and 14 for the body
 * font. It pairs DATE_FONT with TITLE_FONT as an alias and hides the title unless SHOW_TITLE is
 * set true. Its label and value fonts reuse the title and body fonts.
 */
package app.agenda2;

import java.util.Map;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.theme2.ThemeConfig;
import ci.Intrinsics;
import context.ContextNode;
import kotlin.Pair;
import rh.MapBuilder;

public final class AgendaEventStyle extends StyleResolver {
  public final int styleType;

  @Override
  public int getDefaultColumnSpan() {
    return this.styleType;
  }

  @Override
  public Map<StyleKey, FontSizeSet> getSizeOverrides() {
    Pair[] pairs = new Pair[2];
    StyleKey key = StyleKey.TITLE_FONT;
    Map defaults = FontSizeSet.defaultFonts;
    pairs[0] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(18.0F));
    key = StyleKey.BODY_FONT;
    pairs[1] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F));
    return MapBuilder.f0(pairs);
  }

  @Override
  public Map<StyleKey, StyleKey> getAliases() {
    return MapBuilder.mapOf(new Pair(StyleKey.DATE_FONT, StyleKey.TITLE_FONT));
  }

  @Override
  public boolean shouldShowTitle() {
    Boolean showTitle = this.getBoolean2(StyleKey.SHOW_TITLE);
    // An unset SHOW_TITLE counts as false.
    return showTitle == null ? false : showTitle.booleanValue();
  }

  public AgendaEventStyle(ContextNode context, Map customValues, ThemeConfig theme) {
    super(context, customValues, theme);
    Intrinsics.checkNotNullParameter(context, "context");
    this.styleType = 27;
  }

  public final FontSpec getLabelStyle() { return this.getTitleFont(); }
  public final FontSpec getValueStyle() { return this.getBodyFont(); }
  public final boolean isLowerCase() { return this.isLowerCaseTitle(); }
  @Override
  public final boolean isUpperCase() { return this.isUpperCaseTitle(); }
}
