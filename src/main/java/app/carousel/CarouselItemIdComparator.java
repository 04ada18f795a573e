/*
 * Diff callback that treats two carousel cells as the same item when their articles' ids are equal
 * with ==, whatever the other article fields hold; changes in those fields are left to
 * CarouselItemContentComparator.
 */
package app.carousel;

import bi.p_2;

import ci.i_2;
import ci.j_2;

import app.feed.cell.ArticleCell;

public final class CarouselItemIdComparator extends j_2 implements p_2 {
    public static final CarouselItemIdComparator INSTANCE = new CarouselItemIdComparator();

    public CarouselItemIdComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object k(Object obj, Object obj2) {
        ArticleCell articleCell = (ArticleCell) obj;
        ArticleCell articleCell2 = (ArticleCell) obj2;
        i_2.g(articleCell, "oldItem");
        i_2.g(articleCell2, "newItem");
        return Boolean.valueOf(articleCell.getArticle().getId() == articleCell2.getArticle().getId());
    }
}
