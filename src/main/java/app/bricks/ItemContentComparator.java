/*
 * Diff callback that decides whether two article cells show the same contents by comparing their
 * articles with equals. Intrinsics.areEqual also counts two null articles as equal.
 */
package app.bricks;

import app.feed.cell.ArticleCell;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemContentComparator extends Lambda<Boolean> implements Function2<ArticleCell, ArticleCell, Boolean> {
    public static final ItemContentComparator INSTANCE = new ItemContentComparator();
    public ItemContentComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(ArticleCell oldItem, ArticleCell newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getArticle(), newItem.getArticle());
    }
}
