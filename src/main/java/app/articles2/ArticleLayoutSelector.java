/*
 * Maps an article cell to its view type, which the adapter uses to choose the layout; a null cell
 * fails the null check.
 */
package app.articles2;

import app.feed.cell.ArticleCell;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleLayoutSelector extends Lambda implements Function1 {
    public static final ArticleLayoutSelector INSTANCE = new ArticleLayoutSelector();

    public ArticleLayoutSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        ArticleCell it = (ArticleCell)object;
        Intrinsics.checkNotNull(it);
        return it.getViewType();
    }
}
