/*
 * Binds a NewGroupConversationViewModel to a screen made of an app bar with a divider, a wizard
 * toolbar, a search view, a paged grid, a progress bar and an included empty-view layout. The view
 * model supplies a style object for the search view and grid, and a state LiveData whose config
 * drives the app bar, the divider and the toolbar buttons. It also supplies a cells LiveData of
 * PagedList, and the progress bar hides once that list arrives. Five LiveData slots and the view
 * model each own a dirty bit. executeBindings recomputes only the groups whose mask overlaps the
 * dirty bits, records each condition's outcome in higher bits, and finally runs the included
 * binding.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;
import app.navbar.WizardNavBarConfig;
import newgroup.NewGroupConversationViewModel;
import app.conversations.ConversationDetailsScreen;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;
import app.navbar.BarStyle;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.grid.PagedGridView;

public final class ObvaVexBinding2 extends ToolbarSearchBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
   // Dirty bits: 0-4 observed LiveData, 5 view model, 6 full rebind; higher bits record evaluated branches.
   public long mDirtyFlags;
   /**
    * Binding of the included empty-view layout; it is given the view model and is run at the end
    * of each pass.
    */
   public final HeaderBinding emptyViewBinding;
   public final ProgressBar progressBar;

   static {
      String[] layouts = new String[]{"obvavex_empty_view"};
      sIncludes.setIncludes(0, layouts, new int[]{7}, new int[]{com.renmetix.afklmeventapp.R.layout.obvavex_empty_view});
   }

   public ObvaVexBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
   }

   private ObvaVexBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots: 1 app bar, 2 toolbar, 3 divider, 4 search view, 5 grid, 6 progress bar, 7 included
      // empty view, 0 root.
      super(bindingComponent, root, (AppBarLayout)bindings[1], (View)bindings[3], (Toolbar)bindings[2], (PagedGridView)bindings[5], (SearchView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.appBar.setTag((Object)null);
      this.divider.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.emptyViewBinding = (HeaderBinding)bindings[7];
      if (this.emptyViewBinding != null) {
         setContainedBinding(this.emptyViewBinding);
      }

      this.progressBar = (ProgressBar)bindings[6];
      this.progressBar.setTag((Object)null);
      this.toolbar.setTag((Object)null);
      this.gridView.setTag((Object)null);
      this.searchView.setTag((Object)null);
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so that the empty view's LiveData observers follow the same owner.
      this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 2 is accepted.
      if (2 != variableId) {
         handled = false;
      } else {
         this.setViewModel((NewGroupConversationViewModel)variable);
      }

      return handled;
   }

   @Override
   public final void setViewModel(NewGroupConversationViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 32 is in every mask that reads the view model, so a new model refreshes the style,
         // toolbar, search and items.
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included empty view also counts, since executeBindings runs it.
      return this.emptyViewBinding.hasPendingBindings() ? true : false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int mask) {
      boolean changed = false;
      // Slots as registered in executeBindings: 0 is the config's forwardNavigationIsFinal, 1 the
      // search query, 2 showForwardNavigation, 3 the state config and 4 the cells. Each sets the
      // matching bit, from 1 up to 16.
      switch(localFieldId) {
      case 0:
         // A mask of 0 is the whole-value change that LiveData reports; other masks return false
         // without marking anything.
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      case 2:
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 4L;
               changed = true;
            }
         }

         return changed;
      case 3:
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 8L;
               changed = true;
            }
         }

         return changed;
      case 4:
         if (mask == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 16L;
               changed = true;
            }
         }

         return changed;
      default:
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so changes that arrive mid-pass schedule another
         // pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NewGroupConversationViewModel viewModel = this.viewModel;
      ConversationDetailsScreen style;
      View.OnFocusChangeListener searchFocusListener;
      SearchView.OnQueryTextListener searchQueryListener;
      int searchBackgroundColor;
      int searchIconColor;
      WizardNavBarConfig navBarConfig;
      int dividerColor;
      boolean dividerVisible;
      boolean searchActive;
      boolean backEnabled;
      FontSpec searchTextFont;
      boolean nextEnabled;
      LiveData itemsData;
      int progressVisibility;
      PagedList itemList;
      String searchHint;
      // Mask 127 covers every input bit; the branch bits are set only after this point.
      if ((dirtyFlags & 127L) != 0L) {
         // The labelled block lets a non-null style break out with its values, while every other
         // path falls through to the null and 0 defaults.
         searchStyle: {
            // Mask 96 is view model or full rebind, since the style and the search listeners
            // change only with the model.
            if ((dirtyFlags & 96L) != 0L) {
               if (viewModel != null) {
                  style = viewModel.buildStyle();
                  searchFocusListener = viewModel.getFocusChangeListener();
                  searchQueryListener = viewModel.getSearchListener();
               } else {
                  style = null;
                  searchFocusListener = null;
                  searchQueryListener = null;
               }

               if (style != null) {
                  searchBackgroundColor = style.getBackgroundColor();
                  searchHint = style.getSearchBarHint();
                  searchIconColor = style.getIconColor();
                  searchTextFont = style.getTextFont();
                  break searchStyle;
               }
            } else {
               style = null;
               searchFocusListener = null;
               searchQueryListener = null;
            }

            searchHint = null;
            searchTextFont = null;
            searchBackgroundColor = 0;
            searchIconColor = 0;
         }

         // Mask 109 adds the two navigation LiveData (bits 1 and 4) and the state config (bit 8)
         // to the model bits.
         if ((dirtyFlags & 109L) != 0L) {
            LiveData navBarConfigData;
            if (viewModel != null) {
               navBarConfigData = viewModel.getStateData();
            } else {
               navBarConfigData = null;
            }

            // The state LiveData sits in slot 3; registering a new instance, or null, moves the
            // observer along with the model.
            this.updateLiveDataRegistration(3, navBarConfigData);
            if (navBarConfigData != null) {
               navBarConfig = (WizardNavBarConfig)navBarConfigData.getValue();
            } else {
               navBarConfig = null;
            }

            LiveData<Boolean> nextEnabledData;
            LiveData<Boolean> backEnabledData;
            if (navBarConfig != null) {
               nextEnabledData = navBarConfig.forwardNavigationIsFinal;
               backEnabledData = navBarConfig.showForwardNavigation;
            } else {
               nextEnabledData = null;
               backEnabledData = null;
            }

            // Both navigation LiveData come from the current config, so they are registered again
            // whenever the config changes. safeUnbox turns absent values into false.
            this.updateLiveDataRegistration(0, nextEnabledData);
            this.updateLiveDataRegistration(2, backEnabledData);
            Boolean nextEnabledValue = nextEnabledData != null ? nextEnabledData.getValue() : null;
            Boolean backEnabledValue = backEnabledData != null ? backEnabledData.getValue() : null;
            nextEnabled = safeUnbox(nextEnabledValue);
            backEnabled = safeUnbox(backEnabledValue);
            // Mask 104 is config, model or full rebind; the navigation bits alone never touch the
            // bar style.
            if ((dirtyFlags & 104L) != 0L) {
               BarStyle barStyle;
               if (navBarConfig != null) {
                  barStyle = navBarConfig.style;
               } else {
                  barStyle = null;
               }

               if (barStyle != null) {
                  dividerColor = barStyle.getDividerColor();
                  dividerVisible = barStyle.isDividerVisible();
               } else {
                  dividerVisible = false;
                  dividerColor = 0;
               }
            } else {
               dividerVisible = false;
               dividerColor = 0;
            }
         } else {
            navBarConfig = null;
            nextEnabled = false;
            backEnabled = false;
            dividerVisible = false;
            dividerColor = 0;
         }

         // Mask 114 is query, cells, model or full rebind, which are the inputs that can change
         // search visibility.
         long searchActiveFlags = dirtyFlags & 114L;
         if (searchActiveFlags != 0L) {
            if (viewModel != null) {
               searchActive = viewModel.getSearchActive();
            } else {
               searchActive = false;
            }

            if (searchActiveFlags != 0L) {
               if (searchActive) {
                  // 256 records an active search and 128 an inactive one; only 128 is tested
                  // later.
                  dirtyFlags |= 256L;
               } else {
                  dirtyFlags |= 128L;
               }
            }
         } else {
            searchActive = false;
         }

         // Mask 112 is cells, model or full rebind.
         long itemsFlags = dirtyFlags & 112L;
         if (itemsFlags == 0L) {
            itemsData = null;
            progressVisibility = 0;
            itemList = null;
         } else {
            if (viewModel != null) {
               itemsData = viewModel.getCells();
            } else {
               itemsData = null;
            }

            this.updateLiveDataRegistration(4, itemsData);
            if (itemsData != null) {
               itemList = (PagedList)itemsData.getValue();
            } else {
               itemList = null;
            }

            boolean itemsMissing = itemList == null;
            if (itemsFlags != 0L) {
               // 16384 records a missing list and 8192 a present one.
               dirtyFlags |= itemsMissing ? 16384L : 8192L;
            }

            // The progress bar is gone (8) once a list exists and visible (0) while the list is
            // null, so it shows until the first PagedList is posted.
            if (!itemsMissing) {
               progressVisibility = 8;
            } else {
               progressVisibility = 0;
            }
         }
      } else {
         style = null;
         navBarConfig = null;
         searchBackgroundColor = 0;
         searchTextFont = null;
         searchFocusListener = null;
         dividerColor = 0;
         searchActive = false;
         dividerVisible = false;
         itemsData = null;
         itemList = null;
         nextEnabled = false;
         backEnabled = false;
         searchIconColor = 0;
         searchHint = null;
         searchQueryListener = null;
         progressVisibility = 0;
      }

      // Only evaluated while the search is inactive.
      long inactiveFlags = dirtyFlags & 128L;
      boolean hasItems;
      // The cells are read again here because a change to the query alone (bit 2) can set the
      // inactive bit without passing the 112 mask above.
      if (inactiveFlags != 0L) {
         if (viewModel != null) {
            itemsData = viewModel.getCells();
         }

         this.updateLiveDataRegistration(4, itemsData);
         if (itemsData != null) {
            itemList = (PagedList)itemsData.getValue();
         }

         hasItems = itemList != null;
         if (inactiveFlags != 0L) {
            if (hasItems) {
               // 1024 marks a non-null list and 512 a null one.
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }
      } else {
         hasItems = false;
      }

      long hasItemsFlags = dirtyFlags & 1024L;
      boolean itemsNotEmpty;
      if (hasItemsFlags != 0L) {
         // A null list counts as size 0.
         itemsNotEmpty = (itemList != null ? itemList.size() : 0) > 0;
         if (hasItemsFlags != 0L) {
            if (itemsNotEmpty) {
               // 4096 marks a non-empty list and 2048 an empty one.
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 2048L;
            }
         }
      } else {
         itemsNotEmpty = false;
      }

      boolean searchVisible;
      boolean hasContent;
      // The query LiveData is registered only on this branch, an inactive search with an empty
      // list, which is the only case where the query decides visibility.
      if ((dirtyFlags & 2048L) != 0L) {
         LiveData searchQueryData;
         if (viewModel != null) {
            searchQueryData = viewModel.searchQuery;
         } else {
            searchQueryData = null;
         }

         searchVisible = true;
         this.updateLiveDataRegistration(1, searchQueryData);
         if ((searchQueryData != null ? (String)searchQueryData.getValue() : null) != null) {
            hasContent = true;
         } else {
            hasContent = false;
         }
      } else {
         searchVisible = true;
         hasContent = false;
      }

      // When a list is present, a non-empty list makes hasContent true whatever the query; without
      // bit 1024 it is false.
      if ((dirtyFlags & 1024L) != 0L) {
         if (itemsNotEmpty) {
            hasContent = true;
         }
      } else {
         hasContent = false;
      }

      // Any path other than an inactive search with a non-null list clears hasContent.
      if ((dirtyFlags & 128L) == 0L || !hasItems) {
         hasContent = false;
      }

      long searchVisibleFlags = dirtyFlags & 114L;
      // An active search keeps the search view visible; otherwise it shows only when hasContent
      // holds. Example: inactive with 3 cells gives visible, inactive with an empty list and a
      // null query gives hidden, and inactive with a null list gives hidden.
      if (searchVisibleFlags != 0L) {
         if (!searchActive) {
            searchVisible = hasContent;
         }
      } else {
         searchVisible = false;
      }

      // Config-dependent views: the app bar, the divider's visibility and the divider color passed
      // to d_2.e.
      if ((dirtyFlags & 104L) != 0L) {
         BindingPropertiesKt.bindWizardAppBar(this.appBar, navBarConfig);
         BindingPropertiesKt.setVisible(this.divider, dividerVisible);
         androidx.activity.result.d_2.e(dividerColor, this.divider);
      }

      // Model-dependent views. The search background is replaced by a new ColorDrawable each time,
      // so a color of 0 gives a transparent background.
      if ((dirtyFlags & 96L) != 0L) {
         this.emptyViewBinding.setViewModel(viewModel);
         this.gridView.setStyle(style);
         BindingPropertiesKt.setSearchTextStyle(this.searchView, searchTextFont);
         this.searchView.setBackground(new ColorDrawable(searchBackgroundColor));
         this.searchView.setOnQueryTextFocusChangeListener(searchFocusListener);
         BindingPropertiesKt.setSearchQueryListener(this.searchView, searchQueryListener);
         this.searchView.setQueryHint(searchHint);
         BindingPropertiesKt.setSearchIconTint(this.searchView, searchIconColor);
      }

      // The progress bar and the grid update together, so the progress bar disappears in the same
      // pass that hands the grid its list.
      if ((dirtyFlags & 112L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
         this.gridView.setCells(itemList);
      }

      // bindWizardToolbar receives the config plus the unboxed showForwardNavigation and
      // forwardNavigationIsFinal values, in that order.
      if ((dirtyFlags & 109L) != 0L) {
         BindingPropertiesKt.bindWizardToolbar(this.toolbar, navBarConfig, backEnabled, nextEnabled);
      }

      if (searchVisibleFlags != 0L) {
         BindingPropertiesKt.setVisible(this.searchView, searchVisible);
      }

      // Runs the empty view's pending bindings in this pass, after it was given the model above.
      executeBindingsOn(this.emptyViewBinding);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 64 is in every group mask, so a full rebind recomputes everything; the empty view
         // is invalidated as well.
         this.mDirtyFlags = 64L;
      }

      this.emptyViewBinding.invalidateAll();
      this.requestRebind();
   }
}
