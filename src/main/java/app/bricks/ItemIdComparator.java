/*
 * Diff callback that decides whether two article cells stand for the same item by comparing their
 * articles' ids. Both cells must carry a non-null article.
 */
package app.bricks;

import app.feed.cell.ArticleCell;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdComparator extends Lambda<Boolean> implements Function2<ArticleCell, ArticleCell, Boolean> {
    public static final ItemIdComparator INSTANCE = new ItemIdComparator();
    public ItemIdComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(ArticleCell oldItem, ArticleCell newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getArticle().getId() == newItem.getArticle().getId();
    }
}
