/*
 * Holds an empty-state layout whose stateView is a nested PagedGridBinding beside a plain
 * container view, with uiState stored by a subclass's setUiState and one observable field tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.articles.ArticleListPage;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public static final int EMPTY_STATE = 0;
    public final PagedGridBinding stateView;
    public final View container;
    public ArticleListPage uiState;

    public EmptyStateBinding(Object obj, View view, PagedGridBinding pagedGridBinding, View view2) {
        super(obj, view, 1);
        this.stateView = pagedGridBinding;
        this.container = view2;
    }

    public abstract void setUiState(ArticleListPage articleListPage);
}
