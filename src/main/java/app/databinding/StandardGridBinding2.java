/*
 * Abstract data-binding base holding a StandardGridView, a CoordinatorLayout and a
 * SwipeRefreshLayout from one layout, plus an IndexViewModel field, with a static helper that
 * inflates that layout.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.grid.StandardGridView;

import index.IndexViewModel;

public abstract class StandardGridBinding2 extends ViewDataBinding {
   public static final int NO_ID = 0;
   public IndexViewModel viewModel;
   public final StandardGridView grid;
   public final CoordinatorLayout coordinator;
   public final SwipeRefreshLayout swipeRefresh;

   public StandardGridBinding2(Object bindingComponent, View root, StandardGridView grid, CoordinatorLayout coordinator, SwipeRefreshLayout swipeRefresh) {
      // 2 is the number of observable local fields the base class tracks.
      super(bindingComponent, root, 2);
      this.grid = grid;
      this.coordinator = coordinator;
      this.swipeRefresh = swipeRefresh;
   }

   public abstract void setViewModel(IndexViewModel viewModel);

   public static StandardGridBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Inflates fragment_index with a null binding component, attaching it to root only when
      // attachToRoot is true.
      return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_index, root, attachToRoot, null);
   }
}
