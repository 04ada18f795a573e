/*
 * Singleton configuration lambda that wires article cells into the DiffConfig receiver of a
 * binding recycler adapter. ArticleBinder binds each cell, ArticleLayoutSelector picks its view
 * type, and the two comparators drive diffing by article id and by article equality. It returns
 * Unit and only mutates the adapter passed in.
 */
package app.articles2;

import app.ui.DiffConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleAdapterConfig extends Lambda implements Function1 {
    public static final ArticleAdapterConfig INSTANCE = new ArticleAdapterConfig();

    public ArticleAdapterConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        DiffConfig bindingRecyclerAdapter = (DiffConfig)object;
        Intrinsics.checkNotNullParameter(bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        ArticleBinder function = ArticleBinder.INSTANCE;
        Intrinsics.checkNotNullParameter(function, "function");
        bindingRecyclerAdapter.onBind = function;
        bindingRecyclerAdapter.setItemViewType(ArticleLayoutSelector.INSTANCE);
        bindingRecyclerAdapter.setAreItemsTheSame(ArticleIdComparator.INSTANCE);
        bindingRecyclerAdapter.setAreContentsTheSame(ArticleContentComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
