/*
 * Article cell for the carousel that takes its style from a CarouselItemStyle. The constructor
 * turns the SCALE_MODE string into an ImageView scale type. getViewType turns the TYPE string into
 * a view type code. Both match their string against a fixed set of candidates.
 */
package app.carousel;

import android.widget.ImageView;

import ci.i_2;

import context.ArticleContext;

import app.feed.cell.ArticleCell;

import java.util.Map;

import app.theme2.StyleKey;
import app.theme2.StyleResolver;

public final class ImageCarouselItem extends ArticleCell {
    public final ImageView.ScaleType scaleType;

    public ImageCarouselItem(ArticleContext articleContext, Map<String, ? extends Object> map) {
        super(articleContext, map, null);
        i_2.g(articleContext, "context");
        CarouselItemStyle carouselItemStyle = (CarouselItemStyle) getStyleState();
        carouselItemStyle.getClass();
        String scaleMode = carouselItemStyle.getString(StyleKey.SCALE_MODE);
        int enumValue = 0;
        if (scaleMode != null) {
            for (int value : r.g_2.d(2)) {
                if (i_2.b(aa.a_2.c(value), scaleMode)) {
                    enumValue = value;
                    break;
                }
            }
        }
        // Only the candidate value 2 gives FIT_CENTER; a missing key or an unmatched string leaves
        // 0 and falls back to CENTER_CROP.
        boolean fitCenter = true;
        if (enumValue != 2) {
            fitCenter = false;
        }
        this.scaleType = fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
    }

    @Override // app.feed.cell.ArticleCell
    public final StyleResolver createStyleState() {
        // Builds a new style from this cell's context and style map on each call.
        return new CarouselItemStyle(this.screenContext, getStyleMap());
    }

    @Override // app.grid2.CellItem
    public final int getViewType() {
        CarouselItemStyle carouselItemStyle = (CarouselItemStyle) getStyleState();
        carouselItemStyle.getClass();
        String type = carouselItemStyle.getString(StyleKey.TYPE);
        int enumValue = 0;
        if (type != null) {
            for (int value : r.g_2.d(2)) {
                if (i_2.b(ci.g_2.b(value), type)) {
                    enumValue = value;
                    break;
                }
            }
        }
        // A missing or unmatched TYPE falls back to 1 before ci.g_2.d turns it into the returned
        // view type.
        if (enumValue == 0) {
            enumValue = 1;
        }
        return ci.g_2.d(enumValue);
    }
}
