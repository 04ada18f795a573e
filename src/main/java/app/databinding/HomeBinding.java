/*
 * Binds a view model's LiveData of navigation bar settings onto the app bar and toolbar of a pager
 * layout. setViewModel sets bit 2, a new LiveData value sets bit 1 through onFieldChange, and
 * invalidateAll sets bit 4. executeBindings reads the current value whenever any of those bits is
 * pending, re-registers the observation of that LiveData, and applies the settings, hiding the app
 * bar when no value is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.afklmeventapp.R;

import app.mediapager.MediaPagerViewModel;
import app.navbar.NavigationBarConfig;
import app.theme2.FontSpec;
import app.theme2.ThemeStyle;
import app.ui.BaseViewModel;
import app.ui.BindingPropertiesKt;

public final class HomeBinding extends PagerToolbarBinding {
   /**
    * Gives the untagged viewPager view slot 3 in the array built by mapBindings.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R.id.viewPager, 3);
   }

   public HomeBinding(DataBindingComponent component, View view) {
       this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
   }

   private HomeBinding(DataBindingComponent component, View view, Object[] _views) {
      // Slot 0 is the root CoordinatorLayout, 1 the app bar, 2 the toolbar and 3 the pager;
      // mapBindings is asked for four slots.
      super(component, view,
              (AppBarLayout)_views[1],
              (Toolbar)_views[2],
              (ViewPager2)_views[3]
      );
      this.dirtyFlags = -1L;
      this.appBarLayout.setTag(null);
      ((CoordinatorLayout)_views[0]).setTag(null);
      this.toolbar.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long mDirtyFlags;
      synchronized(this){
         mDirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BaseViewModel viewModel = this.mViewModel;
      boolean hasItems = false;
      NavigationBarConfig item = null;
      int titleTextColor = 0;

      // Mask 7 covers LiveData emissions, view model changes and full rebinds, so every trigger
      // reads and applies the same values.
      if ((mDirtyFlags & 7L) != 0L) {
         LiveData items = null;
         if (viewModel != null) {
            items = viewModel.getItems();
         }

         // Observes the LiveData in slot 0 so its emissions reach onFieldChange; with no view
         // model, null is registered instead.
         this.updateLiveDataRegistration(0, items);
         if (items != null) {
            item = (NavigationBarConfig)items.getValue();
         }

         ThemeStyle s = null;
         if (item != null) {
            s = item.style;
         }

         // The app bar is shown only when the LiveData currently holds a value.
         if (item != null) {
            hasItems = true;
         }

         FontSpec fontStyle = null;
         if (s != null) {
            fontStyle = s.getFontStyle();
         }

         // The title color stays 0 if the value, its style or its font spec is missing.
         if (fontStyle != null) {
            titleTextColor = fontStyle.color;
         }
      }

      if ((mDirtyFlags & 7L) != 0L) {
         BindingPropertiesKt.bindAppBar(this.appBarLayout, item);
         BindingPropertiesKt.setVisible(this.appBarLayout, hasItems);
         BindingPropertiesKt.bindToolbar(this.toolbar, item);
         this.toolbar.setTitleTextColor(titleTextColor);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 is within mask 7, so a full rebind applies everything.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int objectId) {
      boolean changed = false;
      // Only slot 0, the navigation LiveData, is observed; property id 0 means the whole object
      // changed, which is mapped to bit 1.
      if (localFieldId != 0) {
         return false;
      } else {
         LiveData liveData = (LiveData)object;
         if (objectId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object object) {
      boolean handled;
      // Variable id 2 is the view model; any other id is reported as unused.
      if (2 == variableId) {
         this.setViewModel((MediaPagerViewModel) object);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(MediaPagerViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 2 forces the LiveData to be fetched again from the new view model and re-registered
         // on the next pass.
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }
}
