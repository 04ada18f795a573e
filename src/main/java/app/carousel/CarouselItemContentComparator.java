/*
 * Diff callback that reports whether two carousel cells show the same content. It returns a
 * Boolean that is true when i_2.b matches the old and new cells' whole articles, rather than just
 * their ids.
 */
package app.carousel;

import bi.p_2;

import ci.i_2;
import ci.j_2;

import app.feed.cell.ArticleCell;

public final class CarouselItemContentComparator extends j_2 implements p_2 {
    public static final CarouselItemContentComparator INSTANCE = new CarouselItemContentComparator();

    public CarouselItemContentComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object k(Object obj, Object obj2) {
        ArticleCell articleCell = (ArticleCell) obj;
        ArticleCell articleCell2 = (ArticleCell) obj2;
        i_2.g(articleCell, "oldItem");
        i_2.g(articleCell2, "newItem");
        return Boolean.valueOf(i_2.b(articleCell.getArticle(), articleCell2.getArticle()));
    }
}
