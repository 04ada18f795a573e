/*
 * Binds the notification center screen to a NotificationCenterViewModel. It shows the model's
 * table sections in a TableView, drives a progress bar and the pull-to-refresh spinner from
 * LiveData, applies theme colors, and passes the model to two included layouts: an empty-state
 * view and a collapsing navbar. Inputs set bits in mDirtyFlags: 1 for expanded, 2 for sections, 4
 * for loading, 8 for a new view model and 16 for a full invalidation. executeBindings turns those
 * bits into view updates in one pass, then runs the included bindings. A pull gesture comes back
 * through RefreshListener into onRefresh.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.callback.RefreshListener;
import com.renmetix.androidcore.engine.table.TableView;
import app.notifications4.NotificationCenterViewModel;
import app.notifications4.NotificationsTable;
import app.notifications4.RefreshAction;

import java.util.List;

public final class NotificationsBinding extends TableScreenBinding implements RefreshListener.Callback {
   /**
    * Seven mapped views. The static block records that view 0 holds the empty-view include at
    * index 6 and view 1 holds the navbar include at index 5.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   public final ItemHeaderBinding notificationsEmptyView;
   public final AppBarBinding2 collapsingNavbar;
   public final ProgressBar progressBar;
   public final RefreshListener refreshListener;
   public long mDirtyFlags = -1L;

   static {
      String[] emptyViewLayouts = {"notifications_empty_view"};
      sIncludes.setIncludes(0, emptyViewLayouts, new int[]{6}, new int[]{com.renmetix.afklmeventapp.R.layout.notifications_empty_view});
      String[] navbarLayouts = {"default_collapsing_navbar"};
      sIncludes.setIncludes(1, navbarLayouts, new int[]{5}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
   }

   public NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
   }

   // The bindings are mapped once and then handed to the superclass.
   private NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indices 0 to 3 go to the superclass as container, coordinator, table and refresh layout.
      // The included bindings at 5 and 6 are registered as contained only when present.
      super(bindingComponent, root, (CoordinatorLayout) bindings[1], (FrameLayout) bindings[0], (TableView) bindings[3], (SwipeRefreshLayout) bindings[2]);
      this.coordinatorLayout.setTag(null);
      this.notificationsEmptyView = (ItemHeaderBinding) bindings[6];
      if (this.notificationsEmptyView != null) {
         setContainedBinding(this.notificationsEmptyView);
      }

      this.collapsingNavbar = (AppBarBinding2) bindings[5];
      if (this.collapsingNavbar != null) {
         setContainedBinding(this.collapsingNavbar);
      }

      this.progressBar = (ProgressBar) bindings[4];
      this.progressBar.setTag(null);
      this.containerLayout.setTag(null);
      this.tableView.setTag(null);
      this.refreshLayout.setTag(null);
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      // The listener is created after the fields are set so it can call back into onRefresh. It is
      // attached to the refresh layout only during a full invalidation pass.
      this.refreshListener = new RefreshListener(this);
      this.invalidateAll();
   }

   @Override
   public final void onRefresh() {
      // Reads the view model at gesture time and does nothing if none is bound.
      NotificationCenterViewModel model = this.viewModel;
      if (model != null) {
         // Starts the refresh coroutine for the current view model.
         androidx.fragment.app.w0_2.S(h5.a_2.A(model), h5.a_2.A(model).getCoroutineContext().plus(rk.l0_2.c), new RefreshAction(model, null), 2);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NotificationCenterViewModel model = this.viewModel;
      int showProgress = 1;
      int themeColor;
      TableModel table;
      List sections;
      int sectionsMissing;
      boolean refreshing;
      int backgroundColor;
      // Mask 0x1f covers every input bit. With none set, all values keep their defaults and only
      // the included bindings run.
      if ((0x1fL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x18L) != 0L) {
            StyleResolver style;
            if (model != null) {
               style = model.getStyleConfig();
            } else {
               style = null;
            }

            if (style != null) {
               themeColor = style.getThemeColor();
            } else {
               themeColor = 0;
            }
         } else {
            themeColor = 0;
         }

         long sectionFlags = dirtyFlags & 0x1bL;
         if (sectionFlags != 0L) {
            if (model != null) {
               // The table is taken from the current value of notificationListState. Only its
               // sections LiveData is registered, in slot 1, so section changes set bit 2.
               table = (NotificationsTable) model.notificationListState.getValue();
            } else {
               table = null;
            }

            LiveData sectionsData;
            if (table != null) {
               sectionsData = table.sectionsLiveData;
            } else {
               sectionsData = null;
            }

            this.updateLiveDataRegistration(1, sectionsData);
            if (sectionsData != null) {
               sections = (List) sectionsData.getValue();
            } else {
               sections = null;
            }

            if (sections == null) {
               sectionsMissing = 1;
            } else {
               sectionsMissing = 0;
            }

            // Bits 0x80 and 0x100 live only within this pass. 0x80 marks that sections exist, so
            // the table's expanded flag must be read; 0x100 marks that they are missing.
            if (sectionFlags != 0L) {
               if (sectionsMissing != 0) {
                  dirtyFlags |= 0x100L;
               } else {
                  dirtyFlags |= 0x80L;
               }
            }

            if ((dirtyFlags & 0x18L) != 0L) {
               StyleResolver tableStyle;
               if (table != null) {
                  tableStyle = table.getStyle();
               } else {
                  tableStyle = null;
               }

               if (tableStyle != null) {
                  backgroundColor = tableStyle.getBackgroundColor();
               } else {
                  backgroundColor = 0;
               }
            } else {
               backgroundColor = 0;
            }
         } else {
            table = null;
            sections = null;
            backgroundColor = 0;
            sectionsMissing = 0;
         }

         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData loading;
            if (model != null) {
               loading = model.getLoadingState();
            } else {
               loading = null;
            }

            this.updateLiveDataRegistration(2, loading);
            refreshing = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
         } else {
            refreshing = false;
         }
      } else {
         themeColor = 0;
         table = null;
         sections = null;
         refreshing = false;
         backgroundColor = 0;
         sectionsMissing = 0;
      }

      int progressVisibility;
      int tableLoading;
      // The expanded LiveData is registered in slot 0 only when sections exist. A true value makes
      // tableLoading 1.
      if ((0x80L & dirtyFlags) != 0L) {
         LiveData expanded;
         if (table != null) {
            expanded = table.expanded;
         } else {
            expanded = null;
         }

         progressVisibility = 0;
         this.updateLiveDataRegistration(0, expanded);
         if (ViewDataBinding.safeUnbox(expanded != null ? (Boolean) expanded.getValue() : null)) {
            tableLoading = 1;
         } else {
            tableLoading = 0;
         }
      } else {
         progressVisibility = 0;
         tableLoading = 0;
      }

      // The progress bar shows while the sections are missing, otherwise while the table reports it.
      long progressFlags = dirtyFlags & 0x1bL;
      // Example: null sections give sectionsMissing 1, so showProgress stays 1 and visibility
      // stays 0 (VISIBLE). Present sections with expanded false give showProgress 0 and visibility
      // 8 (GONE).
      if (progressFlags != 0L) {
         if (sectionsMissing == 0) {
            showProgress = tableLoading;
         }

         if (progressFlags != 0L) {
            dirtyFlags |= showProgress != 0 ? 64L : 32L;
         }

         if (showProgress == 0) {
            progressVisibility = 8;
         }
      }

      // Only a new view model or an invalidation reaches the included bindings, the table
      // background and the swipe colors. A null model or style leaves the colors at 0.
      if ((dirtyFlags & 0x18L) != 0L) {
         this.notificationsEmptyView.setViewModel(model);
         this.collapsingNavbar.setHandler(model);
         this.tableView.setBackground(new ColorDrawable(backgroundColor));
         BindingPropertiesKt.setSwipeColors(this.refreshLayout, themeColor);
      }

      if ((dirtyFlags & 0x1bL) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }

      // Mask 0x1a leaves out bit 1, so an expanded change updates the progress bar but not the
      // sections.
      if ((0x1aL & dirtyFlags) != 0L) {
         this.tableView.setSections(sections);
      }

      // The listener is attached only on a full invalidation, which the constructor triggers.
      if ((0x10L & dirtyFlags) != 0L) {
         this.refreshLayout.setOnRefreshListener(this.refreshListener);
      }

      // A null loading value unboxes to false, which stops the spinner.
      if ((dirtyFlags & 0x1cL) != 0L) {
         this.refreshLayout.setRefreshing(refreshing);
      }

      // The included bindings run their own pending work on every pass, after this binding's
      // updates.
      executeBindingsOn(this.collapsingNavbar);
      executeBindingsOn(this.notificationsEmptyView);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is expanded, slot 1 is sections and slot 2 is loading. Each marks its bit only for
      // fieldId 0.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         }

         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // The included bindings also observe LiveData, so they receive the same lifecycle owner.
      super.setLifecycleOwner(lifecycleOwner);
      this.collapsingNavbar.setLifecycleOwner(lifecycleOwner);
      this.notificationsEmptyView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Variable id 2 is the view model; any other id is rejected.
      if (2 == variableId) {
         this.setViewModel((NotificationCenterViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(NotificationCenterViewModel viewModel) {
      // The field is set before the bit so the next executeBindings reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either included binding also counts.
      if (this.collapsingNavbar.hasPendingBindings()) {
         return true;
      }

      if (this.notificationsEmptyView.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 16 alone satisfies every mask in executeBindings, so every view is refreshed and
         // the refresh listener is attached.
         this.mDirtyFlags = 16L;
      }

      this.collapsingNavbar.invalidateAll();
      this.notificationsEmptyView.invalidateAll();
      this.requestRebind();
   }
}
