/*
 * Abstract binding for a table section layout that holds its title, subtitle, footer, content
 * layout and section view, plus the TableSection it shows; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.table.TableSection;

import com.renmetix.androidcore.engine.table.TableSectionView;

public abstract class TableSectionBinding2 extends ViewDataBinding {
   public final LinearLayout contentLayout;
   public final TextView footerView;
   public final TextView subtitleView;
   public final TableSectionView tableSection;
   public final TextView titleView;
   public TableSection viewModel;

   public TableSectionBinding2(Object component, View view, TextView titleView, TextView subtitleView, LinearLayout contentLayout, TableSectionView tableSection, TextView footerView) {
      // The 0 means this binding watches no observable fields of its own.
      super(component, view, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.contentLayout = contentLayout;
      this.tableSection = tableSection;
      this.footerView = footerView;
   }

   public abstract void setViewModel(TableSection viewModel);
}
