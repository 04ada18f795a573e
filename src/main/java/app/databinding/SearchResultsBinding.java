/*
 * Binds a SearchViewModel to a search screen: an app bar with toolbar and status-bar spacer, a
 * filter button with badge and icon, a search field, tabs and a pager for the search engines, a
 * status message, a progress bar and a clear-filters button. Six LiveData values are observed
 * under local ids 0 to 5, and each one sets bit 1 << id in dirtyFlags through onFieldChange;
 * setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears those bits,
 * recomputes each value only when a mask holding its bit and 0xc0 is dirty, and updates only the
 * views tied to those bits.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.NavDestinationVariables;

import app.layout.LayoutBindingAdapters;
import app.list.SearchPage;
import app.navbar.BarStyle;
import app.navbar.NavigationBarConfig;
import util.FragmentUtils;
import app.search4.SearchViewModel;
import app.strings.TextKey;
import app.strings.Translator;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import app.util3.CommonUtils;
import context.ContextNode;
import context.SearchContext;

import java.util.List;
import java.util.Map;

public final class SearchResultsBinding extends SearchToolbarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Both listeners are created on the first bind with a view model and then reused, with their
    * value pointed at the current view model on each such bind.
    */
   public OpenFiltersListener openFiltersListener;
   public ClearFilterListener clearFilterListener;
   /**
    * Bits: 1 filterCount, 2 filterIconColor, 4 visibilityFlag, 8 status text, 0x10 searchingFlag,
    * 0x20 navigation bar config, 0x40 view model, 0x80 full invalidation. executeBindings adds
    * 0x100 or 0x200 to its local copy for an inactive or active filter.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final ProgressBar progressBar;

   static {
      // main_layout_container is found by id into slot 12 of the 13 mapped views and gets no bound
      // values.
      sViewsWithIds.put(R.id.main_layout_container, 12);
   }

   public SearchResultsBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 13, null, sViewsWithIds));
   }

   // Receives the views mapped from the layout, indexed by binding position.
   private SearchResultsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, (AppBarLayout) bindings[1], (View) bindings[4], (ImageButton) bindings[6],
              (TextView) bindings[7], (Toolbar) bindings[2], (Button) bindings[9], (SearchView) bindings[3],
              (TabLayout) bindings[8], (ConstraintLayout) bindings[5], (ViewPager2) bindings[10]);
      // Each bound view's layout tag is cleared once its slot has been read. The root is then
      // tagged with this binding so the binding can be found from the view.
      mAppBar.setTag(null);
      mSpacer.setTag(null);
      mBackButton.setTag(null);
      mTitleView.setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      progressBar = (ProgressBar) bindings[11];
      progressBar.setTag(null);
      mToolbar.setTag(null);
      mActionButton.setTag(null);
      mSearchView.setTag(null);
      mTabLayout.setTag(null);
      mContentLayout.setTag(null);
      mPager.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Schedules the first full bind, which updates every view.
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         // Flags are taken and cleared under the lock, so bits set while binding runs are kept for
         // the next pass.
         this.dirtyFlags = 0L;
      }
      SearchViewModel viewModel = mViewModel;
      boolean searchVisible = true;
      boolean hasActiveFilter;
      String filterDescription;
      String searchHint;
      int filterCount;
      int textColor;
      boolean searching;
      FontSpec titleFont;
      NavigationBarConfig navigationBarConfig;
      OpenFiltersListener openFilters;
      boolean navigationBarVisible;
      ClearFilterListener clearFilter;
      int backgroundColor;
      Integer filterIconColor;
      Icon filterIcon;
      boolean tabsVisible;
      int pageCount;
      int toolbarColor;
      int toolbarTitleColor;
      SearchView.OnQueryTextListener queryTextListener;
      int statusBarColor;
      int buttonTextColor;
      boolean statusBarVisible;
      String bannerMessage;
      int barColor;
      boolean filtersVisible;
      String clearFiltersLabel;
      boolean singlePage;
      int iconColor;
      // When no bit up to 0x80 is set, every local takes the defaults below. No view update then
      // runs, because every apply mask needs one of those bits.
      if ((0xffL & flags) != 0L) {
         long viewModelFlags = flags & 0xc0L;
         if (viewModelFlags != 0L) {
            String presetQuery;
            if (viewModel != null) {
               // The listeners are refreshed only when a view model exists; with none, null
               // listeners go to the buttons.
               openFilters = this.openFiltersListener;
               if (openFilters == null) {
                  openFilters = new OpenFiltersListener();
                  this.openFiltersListener = openFilters;
               }
               openFilters.value = viewModel;
               // Example: two engines give tabsVisible true and singlePage false; one engine gives
               // the reverse; zero engines, or no view model, give both false.
               pageCount = viewModel.engines.size();
               clearFilter = this.clearFilterListener;
               if (clearFilter == null) {
                  clearFilter = new ClearFilterListener();
                  this.clearFilterListener = clearFilter;
               }
               clearFilter.value = viewModel;
               queryTextListener = viewModel.getPerfomSearchLisener();
               filtersVisible = viewModel.getFiltersVisible();
               presetQuery = viewModel.getPresetQuery();
            } else {
               pageCount = 0;
               clearFilter = null;
               openFilters = null;
               queryTextListener = null;
               filtersVisible = false;
               presetQuery = null;
            }
            if (pageCount > 1) {
               tabsVisible = true;
            } else {
               tabsVisible = false;
            }
            if (pageCount == 1) {
               singlePage = true;
            } else {
               singlePage = false;
            }
            // The search field shows unless the view model supplies a preset query, and with no
            // view model it stays visible. When only LiveData bits are dirty it defaults to
            // hidden, but that value is never applied, since the field is set only under 0xc0.
            if (presetQuery != null) {
               searchVisible = false;
            }
         } else {
            pageCount = 0;
            clearFilter = null;
            openFilters = null;
            queryTextListener = null;
            filtersVisible = false;
            searchVisible = false;
            tabsVisible = false;
            singlePage = false;
         }
         // Settings are also fetched when only filterCount or filterIconColor changed, because the
         // badge needs the icon color and the filter button needs its icon. The other settings
         // values are read only under 0xc0.
         if ((flags & 0xc3L) != 0L) {
            SearchPage settings;
            if (viewModel != null) {
               settings = viewModel.getNavigationBarBuilder();
            } else {
               settings = null;
            }
            if (viewModelFlags != 0L && settings != null) {
               textColor = settings.getColor(StyleKey.TEXT_COLOR);
               searchHint = (String) settings.searchHint.getValue();
               titleFont = settings.getTitleFont();
               backgroundColor = settings.getBackgroundColor();
               clearFiltersLabel = (String) settings.resetFilters.getValue();
               buttonTextColor = settings.getThemeColor();
               barColor = settings.getTextBackgroundColor();
               Translator translator = settings.context.getTranslator();
               TextKey status = TextKey.OK;
               // The filter button's description comes from the translator under a fixed key. It
               // falls back to the app's filter_button string resource when the lookup returns
               // null.
               filterDescription = translator.lookup("contentDescriptions.filterButton");
               if (filterDescription == null) {
                  filterDescription = settings.context.getRootContext().services.app.context.getString(R.string.filter_button);
               }
            } else {
               filterDescription = null;
               titleFont = null;
               textColor = 0;
               clearFiltersLabel = null;
               buttonTextColor = 0;
               backgroundColor = 0;
               barColor = 0;
               searchHint = null;
            }
            if ((flags & 0xc2L) != 0L && settings != null) {
               filterIcon = settings.preferences;
            } else {
               filterIcon = null;
            }
            iconColor = (flags & 0xc1L) != 0L && settings != null ? settings.getIconColor() : 0;
         } else {
            filterIcon = null;
            titleFont = null;
            textColor = 0;
            clearFiltersLabel = null;
            buttonTextColor = 0;
            iconColor = 0;
            backgroundColor = 0;
            barColor = 0;
            filterDescription = null;
            searchHint = null;
         }
         if ((flags & 0xc1L) != 0L) {
            LiveData data;
            if (viewModel != null) {
               data = viewModel.filterCount;
            } else {
               data = null;
            }
            // Registering under local id 0 ties later changes of filterCount to bit 1, and a null
            // LiveData drops the registration. Ids 1 to 5 below follow the same pattern.
            updateLiveDataRegistration(0, data);
            // safeUnbox turns a missing or null value into 0.
            filterCount = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
         } else {
            filterCount = 0;
         }
         if ((flags & 0xc2L) != 0L) {
            LiveData data;
            if (viewModel != null) {
               data = viewModel.filterIconColor;
            } else {
               data = null;
            }
            updateLiveDataRegistration(1, data);
            if (data != null) {
               filterIconColor = (Integer) data.getValue();
            } else {
               filterIconColor = null;
            }
         } else {
            filterIconColor = null;
         }
         long filterStateFlags = flags & 0xc4L;
         if (filterStateFlags != 0L) {
            LiveData data;
            if (viewModel != null) {
               data = viewModel.visibilityFlag;
            } else {
               data = null;
            }
            updateLiveDataRegistration(2, data);
            hasActiveFilter = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            if (filterStateFlags != 0L) {
               // Records an active filter as 0x200 and an inactive one as 0x100 on the local
               // flags, which decide the clear button below.
               flags |= hasActiveFilter ? 512L : 256L;
            }
         } else {
            hasActiveFilter = false;
         }
         if ((flags & 0xc8L) != 0L) {
            LiveData data;
            if (viewModel != null) {
               data = viewModel.getGetStatusText();
            } else {
               data = null;
            }
            updateLiveDataRegistration(3, data);
            if (data != null) {
               bannerMessage = (String) data.getValue();
            } else {
               bannerMessage = null;
            }
         } else {
            bannerMessage = null;
         }
         if ((flags & 0xd0L) != 0L) {
            LiveData searchingData;
            if (viewModel != null) {
               searchingData = viewModel.searchingFlag;
            } else {
               searchingData = null;
            }
            updateLiveDataRegistration(4, searchingData);
            searching = ViewDataBinding.safeUnbox(searchingData != null ? (Boolean) searchingData.getValue() : null);
         } else {
            searching = false;
         }
         if ((flags & 0xe0L) != 0L) {
            LiveData configData;
            if (viewModel != null) {
               configData = viewModel.getItems();
            } else {
               configData = null;
            }
            updateLiveDataRegistration(5, configData);
            if (configData != null) {
               navigationBarConfig = (NavigationBarConfig) configData.getValue();
            } else {
               navigationBarConfig = null;
            }
            BarStyle style;
            if (navigationBarConfig != null) {
               style = navigationBarConfig.style;
            } else {
               style = null;
            }
            // The app bar is shown only when a navigation bar config is present.
            navigationBarVisible = navigationBarConfig != null;
            FontSpec toolbarTitleFont;
            if (style != null) {
               // The spacer takes the style's status bar color override and is shown only when
               // that override is set. Without a style, the color is 0 and the spacer is hidden.
               statusBarColor = style.getStatusBarColorOverride() != null ? style.getStatusBarColorOverride() : 0;
               toolbarTitleFont = style.getTitleFont();
               statusBarVisible = style.getStatusBarColorOverride() != null;
               toolbarColor = style.getBackgroundColor();
            } else {
               toolbarTitleFont = null;
               toolbarColor = 0;
               statusBarColor = 0;
               statusBarVisible = false;
            }
            // The toolbar title color comes from the style's title font, or 0 when there is none.
            toolbarTitleColor = toolbarTitleFont != null ? toolbarTitleFont.color : 0;
         } else {
            statusBarColor = 0;
            statusBarVisible = false;
            navigationBarConfig = null;
            navigationBarVisible = false;
            toolbarColor = 0;
            toolbarTitleColor = 0;
         }
      } else {
         navigationBarConfig = null;
         toolbarColor = 0;
         toolbarTitleColor = 0;
         searchHint = null;
         filterDescription = null;
         queryTextListener = null;
         bannerMessage = null;
         statusBarColor = 0;
         buttonTextColor = 0;
         singlePage = false;
         filterCount = 0;
         pageCount = 0;
         titleFont = null;
         openFilters = null;
         navigationBarVisible = false;
         clearFilter = null;
         backgroundColor = 0;
         filterIconColor = null;
         clearFiltersLabel = null;
         textColor = 0;
         searching = false;
         iconColor = 0;
         filterIcon = null;
         statusBarVisible = false;
         hasActiveFilter = false;
         barColor = 0;
         filtersVisible = false;
         tabsVisible = false;
         searchVisible = false;
      }
      // With an active filter, singlePage is recomputed even if the view-model block was skipped.
      // Example: one engine and only visibilityFlag changing to true give flags 0x4 plus 0x200.
      // singlePage starts false, becomes true here, and the clear button is shown.
      if ((flags & 0x200L) != 0L) {
         singlePage = (viewModel != null ? viewModel.engines.size() : pageCount) == 1;
      }
      long activeFilterFlags = flags & 0xc4L;
      // Nonzero whenever the view model, a full invalidation or visibilityFlag is dirty, and only
      // then is the clear button's visibility updated.
      int activeFilterChanged = activeFilterFlags < 0L ? -1 : activeFilterFlags == 0L ? 0 : 1;
      // The clear-filters button shows only for an active filter with exactly one engine page.
      boolean clearButtonVisible = activeFilterChanged != 0 && hasActiveFilter ? singlePage : false;
      if ((flags & 0xe0L) != 0L) {
         BindingPropertiesKt.setVisible(mAppBar, navigationBarVisible);
         androidx.activity.result.d_2.e(statusBarColor, mSpacer);
         BindingPropertiesKt.setVisible(mSpacer, statusBarVisible);
         mToolbar.setBackground(new ColorDrawable(toolbarColor));
         BindingPropertiesKt.bindToolbar(mToolbar, navigationBarConfig);
         mToolbar.setTitleTextColor(toolbarTitleColor);
      }
      // Values read from the view model and its settings are pushed together whenever the view
      // model or a full invalidation is dirty. mBackButton serves as the filter button: it opens
      // the filter screen and carries the filter description, badge and icon.
      if ((0xc0L & flags) != 0L) {
         BindingPropertiesKt.setClickListener(mBackButton, openFilters);
         mTitleView.setBackground(new ColorDrawable(barColor));
         BindingPropertiesKt.applyTextStyle(mTitleView, titleFont);
         BindingPropertiesKt.setVisible(mTitleView, singlePage);
         LayoutBindingAdapters.setBackgroundTint(backgroundColor, rootLayout);
         mActionButton.setBackgroundColor(barColor);
         BindingPropertiesKt.setClickListener(mActionButton, clearFilter);
         TextViewBindingAdapter.setText(mActionButton, clearFiltersLabel);
         mActionButton.setTextColor(buttonTextColor);
         mSearchView.setBackground(new ColorDrawable(barColor));
         BindingPropertiesKt.setSearchQueryListener(mSearchView, queryTextListener);
         mSearchView.setQueryHint(searchHint);
         BindingPropertiesKt.setVisible(mSearchView, searchVisible);
         BindingPropertiesKt.setSearchTextStyle(mSearchView, titleFont);
         BindingPropertiesKt.setSearchIconColor(mSearchView, iconColor);
         BindingPropertiesKt.setVisible(mTabLayout, tabsVisible);
         TabLayout layout = mTabLayout;
         layout.setSelectedTabIndicatorColor(iconColor);
         // Unselected tab text uses the settings text color; selected tab text uses the icon
         // color, which also colors the indicator.
         layout.setTabTextColors(textColor, iconColor);
         LayoutBindingAdapters.setBackgroundTint(barColor, mContentLayout);
         BindingPropertiesKt.setVisible(mContentLayout, filtersVisible);
         mPager.setBackground(new ColorDrawable(backgroundColor));
         // The content description is set only when the reported build SDK level is at least 4.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            mBackButton.setContentDescription(filterDescription);
         }
      }
      if ((0xc1L & flags) != 0L) {
         // Passes filterCount and the settings icon color to the badge helper.
         BindingPropertiesKt.setBadge(mBackButton, filterCount, 1, iconColor, 8.0F);
      }
      if ((0xc2L & flags) != 0L) {
         BindingPropertiesKt.setIcon(mBackButton, filterIcon, null, filterIconColor);
      }
      if ((0xc8L & flags) != 0L) {
         // The status text goes into mTitleView, which is visible only when there is a single
         // page.
         BindingPropertiesKt.setFormattedText(mTitleView, bannerMessage, true, false);
      }
      if ((flags & 0xd0L) != 0L) {
         // The progress bar follows searchingFlag and is hidden when its value is null.
         BindingPropertiesKt.setVisible(progressBar, searching);
      }
      if (activeFilterChanged != 0) {
         BindingPropertiesKt.setVisible(mActionButton, clearButtonVisible);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Each local id n from 0 to 5 sets bit 1 << n, but only when fieldId is 0. An unknown id or
      // any other fieldId returns false and schedules nothing.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     }
                     LiveData data = (LiveData) object;
                     if (fieldId == 0) {
                        synchronized (this) {
                           dirtyFlags |= 0x20L;
                           changed = true;
                        }
                     }
                     return changed;
                  }
                  LiveData data = (LiveData) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }
               LiveData liveData = (LiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            androidx.lifecycle.i0_2 liveData = (androidx.lifecycle.i0_2) object;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         LiveData data = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      LiveData data = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (2 == variableId) {
         setViewModel((SearchViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setViewModel(SearchViewModel viewModel) {
      // Bit 0x40 makes the next pass rebuild the listeners, re-read settings and re-register all
      // six LiveData sources for the new view model.
      mViewModel = viewModel;
      synchronized (this) {
         dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(2);
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 0x80 is enough because it lies in every recompute and apply mask, so all
         // views are refreshed.
         dirtyFlags = 128L;
      }
      requestRebind();
   }

   /**
    * On click, hands null through a helper to the selected channel and selected filter LiveData.
    * Then, when an engine is selected and filters exist, it builds a map from the current filters,
    * puts null under that engine's key and hands the map to filtersLiveData.
    */
   public static final class ClearFilterListener implements View.OnClickListener {
      public SearchViewModel value;

      @Override
      public final void onClick(View view) {
         SearchViewModel viewModel = this.value;
         androidx.lifecycle.a1_2.i(viewModel.selectedChannelLiveData, null);
         androidx.lifecycle.a1_2.i(viewModel.selectedFilterLiveData, null);
         SearchContext selectedEngine = viewModel.selectedEngineLiveData.getValue();
         if (selectedEngine != null) {
            Map<String, Map<String, List<String>>> filters = viewModel.filtersLiveData.getValue();
            if (filters != null) {
               Map mutableFilters = rh.e0_2.l0(filters);
               androidx.lifecycle.k0_2<Map<String, Map<String, List<String>>>> filtersLiveData = viewModel.filtersLiveData;
               mutableFilters.put(selectedEngine.engine.getKey(), null);
               androidx.lifecycle.a1_2.i(filtersLiveData, mutableFilters);
            }
         }
      }
   }

   /**
    * On click, navigates to the search filters destination through the nav controller found from
    * the clicked view. The passed Bundle's navDestinationVariables entry holds the parent context
    * as a parcelable, plus values derived from the view model's arguments, or null when there are
    * none.
    */
   public static final class OpenFiltersListener implements View.OnClickListener {
      public SearchViewModel value;

      @Override
      public final void onClick(View view) {
         SearchViewModel viewModel = this.value;
         ContextNode parent = viewModel.parent;
         Map<String, Object> arguments = viewModel.arguments;
         Bundle bundle = new Bundle();
         bundle.putParcelable("navDestinationVariables",
                 new NavDestinationVariables(parent.toParcelable(), arguments == null ? null : androidx.lifecycle.a1_2.c0(arguments)));
         FragmentUtils.navigate(CommonUtils.findNavController(view), R.id.to_searchFilters, bundle, 12);
      }
   }
}
