/*
 * Holds typed references to the views of an article screen layout, including a nested app bar
 * binding, plus the article detail view model that a concrete subclass binds through setViewModel.
 * The constructor only stores the views it is given, and the superclass is told to reserve eight
 * observable field slots, the most values a subclass can register for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import app.article.detail.ArticleDetailViewModel;

public abstract class ArticleScreenBinding extends ViewDataBinding {
  /**
   * Fixed at zero once by the static initializer when the class loads.
   */
  public static final int DEFAULT_VALUE;

  public final ArticleWebView webView;

  public final AppBarBinding appBar;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ArticleToolBarView toolbarView;

  public final FrameLayout contentFrame;

  public final ConstraintLayout rootLayout;

  public final CustomSwipeRefreshLayout refreshLayout;

  public ArticleDetailViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ArticleScreenBinding(Object _bindingComponent, View _root,
      ArticleWebView webView, AppBarBinding appBar, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, ArticleToolBarView toolbarView, FrameLayout contentFrame,
      ConstraintLayout rootLayout, CustomSwipeRefreshLayout refreshLayout) {
    // The third argument sizes the base class's table of observed local fields at eight entries.
    super(_bindingComponent, _root, 8);
    this.webView = webView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarView = toolbarView;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(ArticleDetailViewModel viewModel);
}
