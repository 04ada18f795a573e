/*
 * Identity check for diffing article cells: two cells are the same item when their articles'
 * getId() values compare equal with ==. Both cells and their articles must be non-null.
 */
package app.articles2;

import app.feed.cell.ArticleCell;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleIdComparator extends Lambda implements Function2 {
    public static final ArticleIdComparator INSTANCE = new ArticleIdComparator();

    public ArticleIdComparator() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        ArticleCell oldItem = (ArticleCell)object;
        ArticleCell newItem = (ArticleCell)object2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Boolean.valueOf((oldItem.getArticle().getId() == newItem.getArticle().getId()));
    }
}
