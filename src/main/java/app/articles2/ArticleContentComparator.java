/*
 * Content check for diffing article cells: two cells have the same contents when their article
 * objects are equal by equals(), a null article matching only null. Both cells must be non-null or
 * the parameter check throws.
 */
package app.articles2;

import app.feed.cell.ArticleCell;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleContentComparator extends Lambda implements Function2 {
    public static final ArticleContentComparator INSTANCE = new ArticleContentComparator();

    public ArticleContentComparator() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        ArticleCell oldItem = (ArticleCell)object;
        ArticleCell newItem = (ArticleCell)object2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Boolean.valueOf(Intrinsics.areEqual(oldItem.getArticle(), newItem.getArticle()));
    }
}
