/*
 * Thumbnail-sized article cell with column span 9, base style id 7 and a title font at base size
 * 14. Article images stay off unless USE_ARTICLE_IMAGE is true.
 */
package app.cells;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;

public final class ThumbnailCell extends ArticleCellBase {
    public final int columnSpan;
    public final int styleId;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public final int getDefaultColumnSpan() {
        return this.columnSpan;
    }

    @Override
    public final int getBaseStyleId() {
        return this.styleId;
    }

    /**
     * Reverses the ArticleCellBase default: a missing USE_ARTICLE_IMAGE gives false here and true
     * there. An explicit value is honoured by both.
     */
    @Override
    public final boolean useArticleImage() {
        Boolean useArticleImage = this.getBoolean2(StyleKey.USE_ARTICLE_IMAGE);
        return useArticleImage != null ? useArticleImage : false;
    }

    public ThumbnailCell(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input);
        this.columnSpan = 9;
        this.styleId = 7;
    }
}
