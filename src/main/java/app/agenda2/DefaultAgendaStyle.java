/*
 * Card style for agenda entries that sets base font sizes and key aliases. Title, location and
 * speaker fonts start at 16, and meta, body, start date and end date fonts start at 14, each built
 * through FontSizeSetFactory.fromBaseSize.
 */
package app.agenda2;

import java.util.Map;

import app.feed.card.CardBase;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import ci.Intrinsics;
import kotlin.Pair;
import rh.MapBuilder;
import context.ArticleContext;

public final class DefaultAgendaStyle extends CardBase {
  @Override
  public int getDefaultColumnSpan() {
    return 28;
  }

  @Override
  public Map<StyleKey, FontSizeSet> getSizeOverrides() {
    Pair[] pairs = new Pair[7];
    StyleKey key = StyleKey.TITLE_FONT;
    Map defaults = FontSizeSet.defaultFonts;
    pairs[0] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F));
    key = StyleKey.META_FONT;
    pairs[1] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F));
    key = StyleKey.BODY_FONT;
    pairs[2] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F));
    key = StyleKey.START_DATE_FONT;
    pairs[3] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F));
    key = StyleKey.END_DATE_FONT;
    pairs[4] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F));
    key = StyleKey.LOCATION_FONT;
    pairs[5] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F));
    key = StyleKey.SPEAKER_FONT;
    pairs[6] = new Pair(key, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F));
    return MapBuilder.f0(pairs);
  }

  @Override
  public Map<StyleKey, StyleKey> getAliases() {
    // Each specific key is paired with a shared one. Both date fonts pair with DATE_FONT and both
    // date colors with DATE_TEXT_COLOR. Location, speaker and icon colors pair with
    // META_TEXT_COLOR, so each group of related fields is tied to one shared key.
    Pair[] pairs = new Pair[7];
    pairs[0] = new Pair(StyleKey.START_DATE_FONT, StyleKey.DATE_FONT);
    pairs[1] = new Pair(StyleKey.END_DATE_FONT, StyleKey.DATE_FONT);
    pairs[2] = new Pair(StyleKey.START_DATE_TEXT_COLOR, StyleKey.DATE_TEXT_COLOR);
    pairs[3] = new Pair(StyleKey.END_DATE_TEXT_COLOR, StyleKey.DATE_TEXT_COLOR);
    pairs[4] = new Pair(StyleKey.LOCATION_TEXT_COLOR, StyleKey.META_TEXT_COLOR);
    pairs[5] = new Pair(StyleKey.SPEAKER_TEXT_COLOR, StyleKey.META_TEXT_COLOR);
    pairs[6] = new Pair(StyleKey.ICON_COLOR, StyleKey.META_TEXT_COLOR);
    return MapBuilder.f0(pairs);
  }

  public DefaultAgendaStyle(ArticleContext context, Map customValues) {
    super(context, customValues);
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
