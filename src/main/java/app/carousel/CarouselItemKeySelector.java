/*
 * Maps a carousel cell to its view type, boxed as an Integer, for the adapter's item view type
 * setting; ImageCarouselItem derives that value from its style's TYPE key.
 */
package app.carousel;

import bi.l_2;

import ci.i_2;
import ci.j_2;

import app.feed.cell.ArticleCell;

import app.grid2.CellItem;

public final class CarouselItemKeySelector extends j_2 implements l_2 {
    public static final CarouselItemKeySelector INSTANCE = new CarouselItemKeySelector();

    public CarouselItemKeySelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object i(Object obj) {
        CellItem item = (ArticleCell) obj;
        i_2.d(item);
        return Integer.valueOf(item.getViewType());
    }
}
