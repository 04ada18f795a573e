/*
 * Abstract base binding for a paged list layout holding a rows view, a search view and a
 * pull-to-refresh container, with a BirthdaysViewModel variable that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.birthdays.BirthdaysViewModel;

import com.renmetix.androidcore.grid.PagedRowsView;

public abstract class PagedListBinding2 extends ViewDataBinding {

  public BirthdaysViewModel mViewModel;

  public final PagedRowsView rowsView;

  public final SearchView searchView;

  public final SwipeRefreshLayout refreshLayout;

  public PagedListBinding2(Object _bindingComponent, View _root
    , PagedRowsView rowsView
    , SearchView searchView
    , SwipeRefreshLayout refreshLayout
  ) {
    // Reserves three local field slots for the values a subclass observes.
    super(_bindingComponent, _root, 3);
    this.rowsView = rowsView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(BirthdaysViewModel viewModel);
}
