/*
 * Supplies the table's content styling on top of StyleResolver. It gives fixed font size overrides
 * for body, meta and title text, a fixed height of 52 and a span count of 2. Each text style is
 * resolved by pairing a font key with a color key. TableModel builds one ContentStyle and hands it
 * out through getStyle.
 */
package app.table;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import context.RootContext;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rh.e0_2;

public class ContentStyle extends StyleResolver {
    public final int height;
    public final int spanCount;

    /**
     * The three FontSizeSet values rise in order. Body and title share 10, 14 and 16, while meta
     * text is smaller at 8, 10 and 12.
     */
    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        Pair[] pairs = new Pair[3];
        StyleKey bodyFont = StyleKey.BODY_FONT;
        FontSizeSet bodySizes = new FontSizeSet(10.0F, 14.0F, 16.0F);
        pairs[0] = new Pair<>(bodyFont, bodySizes);
        StyleKey metaFont = StyleKey.META_FONT;
        FontSizeSet metaSizes = new FontSizeSet(8.0F, 10.0F, 12.0F);
        pairs[1] = new Pair<>(metaFont, metaSizes);
        StyleKey titleFont = StyleKey.TITLE_FONT;
        FontSizeSet titleSizes = new FontSizeSet(10.0F, 14.0F, 16.0F);

        pairs[2] = new Pair<>(titleFont, titleSizes);
        return e0_2.f0(pairs);
    }

    public ContentStyle(RootContext context, Map<String, ? extends Object> key) {
        super(context, key, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.height = 52;
        this.spanCount = 2;
    }

    /**
     * Reports the fixed height of 52 as the default column span, not spanCount.
     */
    @Override
    public int getDefaultColumnSpan() {
        return this.height;
    }
    public int getSpanCount() {
        return this.spanCount;
    }
    public final FontSpec getBodyTextStyle() {
        FontSpec fontSpec = resolveTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR);
        return fontSpec;
    }

    public final FontSpec getTitleTextStyle() {
        FontSpec fontSpec = resolveTextStyle(StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR);
        return fontSpec;
    }

    public final FontSpec getSubtitleTextStyle() { return getSubtitleFont(); }
    public final FontSpec getHintTextStyle() { return resolveTextStyle(StyleKey.BODY_FONT, StyleKey.LIGHT_TEXT_COLOR); }
    /**
     * Both highlight getters return the same theme color from StyleResolver.
     */
    public final int getHighlightColor() { return getThemeColor(); }
    public final int getHighlight() { return getThemeColor(); }
}
