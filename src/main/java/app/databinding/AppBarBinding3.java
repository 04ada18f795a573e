/*
 * Abstract binding base that keeps the app bar, main view, toolbar and TableView of a layout
 * together with a SearchViewModel, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.search4.SearchViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class AppBarBinding3 extends ViewDataBinding {
   public static final int UNSET;
   public final AppBarLayout appBar;
   public final View mainView;
   public SearchViewModel model;
   public final Toolbar toolbar;
   public final TableView tableView;

   static {
      UNSET = 0;
   }

   public AppBarBinding3(Object bindingComponent, View root, AppBarLayout appBar, View mainView, Toolbar toolbar, TableView tableView) {
      // The 4 passed to the ViewDataBinding constructor is the number of observable field slots a
      // subclass may register.
      super(bindingComponent, root, 4);
      this.appBar = appBar;
      this.mainView = mainView;
      this.toolbar = toolbar;
      this.tableView = tableView;
   }

   public abstract void setViewModel(SearchViewModel model);
}
