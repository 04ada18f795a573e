/*
 * Abstract data-binding base for a layout that holds an included HeaderBinding5 and one background
 * view, with a static inflate for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.obvavex.ObvaVexViewModel;

public abstract class SectionHeaderBinding extends ViewDataBinding {
   public static final int NO_ID = 0;
   public ObvaVexViewModel viewModel;
   public final HeaderBinding5 master;
   public final View backgroundView;

   /**
    * The divider argument is stored as backgroundView, and one observable local field is tracked.
    */
   public SectionHeaderBinding(Object bindingComponent, View root, HeaderBinding5 header, View divider) {
      super(bindingComponent, root, 1);
      this.master = header;
      this.backgroundView = divider;
   }

   public abstract void setViewModel(ObvaVexViewModel viewModel);

   public HeaderBinding5 getMasterView() {
      return master;
   }

   public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Inflates fragment_people_finder with a null binding component, attaching it to root only
      // when attachToRoot is true.
      return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_people_finder, root, attachToRoot, null);
   }
}
