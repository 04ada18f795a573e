/*
 * Binds a search view model onto a layout with an app bar, a toolbar, a divider and a sectioned
 * table. Four observed LiveData slots map to bits 1 (table sections), 2 (wizard bar config), 4
 * (show forward navigation) and 8 (forward navigation is final); setViewModel sets 16 and
 * invalidateAll sets 32. executeBindings combines these bits into masks so each emission re-reads
 * and updates only the views that depend on it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import app.layout.LayoutBindingAdapters;
import app.navbar.BarStyle;
import app.navbar.WizardNavBarConfig;
import app.search4.SearchViewModel;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class TableBinding extends TableToolbarBinding {
   public final ConstraintLayout rootLayout;
   /**
    * Combined masks: 62 is everything but the sections (toolbar), 50 is bar config, view model or
    * full rebind (app bar and divider), 49 is sections, view model or full rebind (table), and 48
    * is view model or full rebind only (background).
    */
   public long dirtyFlags;

   public TableBinding(DataBindingComponent component, View view) {
       // Five slots from tagged views and no untagged ids.
       this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
   }

   private TableBinding(DataBindingComponent component, View view, Object[] _views) {
      // Slot 0 is the root, 1 the app bar, 2 the toolbar, 3 the divider and 4 the table.
      super(component, view,
              (AppBarLayout)_views[1],
              (View)_views[3],
              (Toolbar)_views[2],
              (TableView)_views[4]
      );
      this.dirtyFlags = -1L;
      this.appBarLayout.setTag(null);
      this.divider.setTag(null);
      this.rootLayout = (ConstraintLayout)_views[0];
      this.rootLayout.setTag(null);
      this.toolbar.setTag(null);
      this.table.setTag(null);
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

      SearchViewModel viewModel = this.mViewModel;
      boolean showForwardNavigation = false;
      boolean forwardNavigationIsFinal = false;
      boolean dividerVisible = false;
      int dividerColor = 0;
      int backgroundColor = 0;
      List sections = null;
      WizardNavBarConfig item = null;

      if ((mDirtyFlags & 63L) != 0L) {
         // Example: when the show-forward LiveData emits, only bit 4 is set; mask 62 matches so
         // the toolbar is rebound, while masks 50 and 49 do not, leaving the app bar, divider and
         // table untouched.
         if ((mDirtyFlags & 62L) != 0L) {
            LiveData itemLiveData = null;
            if (viewModel != null) {
               itemLiveData = viewModel.getGetSearchBarLiveData();
            }

            // Registers the bar config in slot 1; when it or the view model is null, null is
            // registered in that slot.
            this.updateLiveDataRegistration(1, itemLiveData);
            if (itemLiveData != null) {
               item = (WizardNavBarConfig)itemLiveData.getValue();
            }

            LiveData<Boolean> showForwardNavigationLiveData = null;
            LiveData<Boolean> forwardNavigationIsFinalLiveData = null;
            if (item != null) {
               showForwardNavigationLiveData = item.showForwardNavigation;
               forwardNavigationIsFinalLiveData = item.forwardNavigationIsFinal;
            }

            // The two navigation flags are observed separately from their parent config, so each
            // one emitting reaches onFieldChange on its own slot.
            this.updateLiveDataRegistration(2, showForwardNavigationLiveData);
            this.updateLiveDataRegistration(3, forwardNavigationIsFinalLiveData);
            Boolean showForwardNavigationValue = showForwardNavigationLiveData != null ? showForwardNavigationLiveData.getValue() : null;
            Boolean forwardNavigationIsFinalValue = forwardNavigationIsFinalLiveData != null ? forwardNavigationIsFinalLiveData.getValue() : null;
            // safeUnbox turns a missing or null value into false.
            showForwardNavigation = ViewDataBinding.safeUnbox(showForwardNavigationValue);
            forwardNavigationIsFinal = ViewDataBinding.safeUnbox(forwardNavigationIsFinalValue);
            if ((mDirtyFlags & 50L) != 0L) {
               BarStyle barStyle = null;
               if (item != null) {
                  barStyle = item.style;
               }

               if (barStyle != null) {
                  dividerVisible = barStyle.isDividerVisible();
                  dividerColor = barStyle.getDividerColor();
               }
            }
         }

         // The content loader's current value is read without being registered, so only the
         // sections LiveData under it drives later rebinds.
         if ((mDirtyFlags & 49L) != 0L) {
            TableModel contentLoader = null;
            if (viewModel != null) {
               contentLoader = (TableModel)viewModel.contentLoader.getValue();
            }

            LiveData sectionsLiveData = null;
            if (contentLoader != null) {
               sectionsLiveData = contentLoader.sectionsLiveData;
            }

            this.updateLiveDataRegistration(0, sectionsLiveData);
            if (sectionsLiveData != null) {
               sections = (List)sectionsLiveData.getValue();
            }

            // The background comes from the loader's style only when the view model changes or on
            // a full rebind, not on a sections emission.
            if ((mDirtyFlags & 48L) != 0L) {
               StyleResolver style = null;
               if (contentLoader != null) {
                  style = contentLoader.getStyle();
               }

               if (style != null) {
                  backgroundColor = style.getBackgroundColor();
               }
            }
         }
      }

      if ((50L & mDirtyFlags) != 0L) {
         BindingPropertiesKt.bindWizardAppBar(this.appBarLayout, item);
         BindingPropertiesKt.setVisible(this.divider, dividerVisible);
         androidx.activity.result.d_2.e(dividerColor, this.divider);
      }

      if ((48L & mDirtyFlags) != 0L) {
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
      }

      if ((62L & mDirtyFlags) != 0L) {
         BindingPropertiesKt.bindWizardToolbar(this.toolbar, item, showForwardNavigation, forwardNavigationIsFinal);
      }

      if ((49L & mDirtyFlags) != 0L) {
         // A null list is passed through when there is no view model, loader or sections value.
         this.table.setSections(sections);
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
         // Bit 32 is within every mask, so a full rebind runs every block.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int objectId) {
      boolean changed = false;
      // Each slot maps to one dirty bit, and property id 0 means the whole LiveData changed; any
      // other property id or unknown slot is ignored.
      switch(localFieldId) {
         case 0:
            LiveData sectionsLiveData = (LiveData)object;
            if (objectId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
                  changed = true;
               }

               return true;
            }

            return changed;
         case 1:
            androidx.lifecycle.k0_2 itemLiveData = (androidx.lifecycle.k0_2)object;
            if (objectId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }

               return true;
            }

            return changed;
         case 2:
            LiveData showForwardNavigationLiveData = (LiveData)object;
            if (objectId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         case 3:
            LiveData forwardNavigationIsFinalLiveData = (LiveData)object;
            if (objectId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
                  changed = true;
               }
            }

            return changed;
         default:
            return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object object) {
      boolean handled;
      // Variable id 2 is the view model; other ids are reported as unused.
      if (2 == variableId) {
         this.setViewModel((SearchViewModel) object);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(SearchViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 16 forces every LiveData to be fetched again from the new view model and
         // re-registered, though the background is refreshed only for this bit or a full rebind.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }
}
