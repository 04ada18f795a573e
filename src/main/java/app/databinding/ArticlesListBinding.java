package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.articles.ArticleListPage;

/**
 * The articles list of a master/detail channel: the magazine layout included whole, bound to an
 * ArticleListPage. A concrete subclass implements setViewModel and its rebinding.
 */
public abstract class ArticlesListBinding extends ViewDataBinding {
    public final PagedGridBinding magazine;
    public ArticleListPage viewModel;

    public ArticlesListBinding(Object bindingComponent, View root, PagedGridBinding magazine) {
        super(bindingComponent, root, 1);
        this.magazine = magazine;
    }

    public abstract void setViewModel(ArticleListPage viewModel);
}
