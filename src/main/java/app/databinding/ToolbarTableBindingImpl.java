/*
 * Binds a SearchViewModel (variable 2) to a wizard-style app bar, a toolbar, a table of filter
 * sections and the root background. Four LiveData slots are observed: 0 the search bar config, 1
 * and 3 the config's two forward-navigation flags, and 2 the sections of a filter list model.
 * Callbacks and setViewModel only OR bits into dirtyFlags (1, 2, 4 and 8 per slot, 16 for the
 * model, 32 for full invalidation) and request a rebind; executeBindings snapshots and clears
 * them, then recomputes and applies only the groups whose masks overlap.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import app.layout.LayoutBindingAdapters;
import app.navbar.BarStyle;
import app.navbar.WizardNavBarConfig;
import app.search.filter.SearchFilterListViewModel;
import app.search4.SearchViewModel;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import context.SearchContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTableBindingImpl extends AppBarBinding3 {
  public final ConstraintLayout rootLayout;
  /**
   * Guarded by synchronized(this); starts at -1, and the constructor's invalidateAll call replaces
   * it with 32.
   */
  public long dirtyFlags;

  /**
   * Instantiates a new view data binding.
   *
   * @param component the binding component
   * @param rootView the root view
   */
  public ToolbarTableBindingImpl(final DataBindingComponent component, final View rootView) {
    // Five views are mapped: index 0 is the root and 1 to 4 go to the superclass.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, null));
  }

  private ToolbarTableBindingImpl(final DataBindingComponent component, final View rootView, final Object[] bindings) {
    super(component, rootView, (AppBarLayout) bindings[1], (View) bindings[3], (Toolbar) bindings[2], (TableView) bindings[4]);
    this.dirtyFlags = -1L;
    this.appBar.setTag(null);
    this.mainView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.tableView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  /**
   * Applies the bound values to the views.
   */
  @Override
  public final void executeBindings() {
    final long localFieldCount;
    // Snapshot and clear under the lock, so bits set during binding schedule another pass.
    synchronized (this) {
      localFieldCount = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean viewModelOKLabel = false;
    List viewModelSections = null;
    int viewModelOKColor = 0;
    BarStyle viewModelStyle = null;
    int viewModelHeight = 0;
    WizardNavBarConfig viewModelSearchBarLiveDataGetValue = null;
    boolean viewModelSearchBarLiveDataGetValueShowForwardNavigationGetValue = false;
    boolean viewModelSearchBarLiveDataGetValueForwardNavigationIsFinalGetValue = false;
    final SearchViewModel viewModel = this.model;
    // 63 is every external bit; each inner mask lists the changes that can affect one group of
    // views.
    if ((localFieldCount & 63L) != 0L) {
      // 59 is every bit except 4, so the config and its flags are re-read on anything but a
      // sections-only change.
      if ((localFieldCount & 59L) != 0L) {
        LiveData searchBarLiveData = null;
        if (viewModel != null) {
          searchBarLiveData = viewModel.getGetSearchBarLiveData();
        }
        // Re-registering slot 0 keeps the observation on the current model's LiveData; a new
        // config value then sets bit 1.
        updateLiveDataRegistration(0, searchBarLiveData);
        if (searchBarLiveData != null) {
          viewModelSearchBarLiveDataGetValue = (WizardNavBarConfig) searchBarLiveData.getValue();
        }
        LiveData<Boolean> showForwardNavigation = null;
        LiveData<Boolean> forwardNavigationIsFinal = null;
        if (viewModelSearchBarLiveDataGetValue != null) {
          showForwardNavigation = viewModelSearchBarLiveDataGetValue.showForwardNavigation;
          forwardNavigationIsFinal = viewModelSearchBarLiveDataGetValue.forwardNavigationIsFinal;
        }
        // The flags are LiveData inside the current config, so they are re-registered each time
        // the config may have been replaced.
        updateLiveDataRegistration(1, showForwardNavigation);
        updateLiveDataRegistration(3, forwardNavigationIsFinal);
        Boolean showForwardNavigationGetValue = null;
        Boolean forwardNavigationIsFinalGetValue = null;
        if (showForwardNavigation != null) {
          showForwardNavigationGetValue = showForwardNavigation.getValue();
        }
        if (forwardNavigationIsFinal != null) {
          forwardNavigationIsFinalGetValue = forwardNavigationIsFinal.getValue();
        }
        // A missing config or a null flag unboxes to false.
        viewModelSearchBarLiveDataGetValueShowForwardNavigationGetValue = ViewDataBinding.safeUnbox(showForwardNavigationGetValue);
        viewModelSearchBarLiveDataGetValueForwardNavigationIsFinalGetValue = ViewDataBinding.safeUnbox(forwardNavigationIsFinalGetValue);
        // 49: config, model or invalidation; a change of either flag alone (bit 2 or 8) leaves the
        // style-driven label and height unread and unapplied.
        if ((localFieldCount & 49L) != 0L) {
          if (viewModelSearchBarLiveDataGetValue != null) {
            viewModelStyle = viewModelSearchBarLiveDataGetValue.style;
          }
          if (viewModelStyle != null) {
            viewModelOKLabel = viewModelStyle.isOkLabelShown();
            viewModelHeight = viewModelStyle.getMinHeight();
          }
        }
      }
      // 52: sections change, model or invalidation. Each such pass builds a new
      // SearchFilterListViewModel from the selected engine and the model's channel, filter and
      // filters values, then observes that instance's sections.
      if ((localFieldCount & 52L) != 0L) {
        TableModel viewModelFilters = null;
        if (viewModel != null) {
          SearchContext selectedEngineContext = viewModel.selectedEngineLiveData.d();
          // Falls back to the first engine while none is selected.
          if (selectedEngineContext == null) {
            // CollectionsKt.first throws on an empty list, so engines must hold an entry whenever
            // nothing is selected.
            selectedEngineContext = CollectionsKt.first(viewModel.engines);
          }
          // Throws a NullPointerException if the context is still null.
          Intrinsics.checkNotNullExpressionValue(selectedEngineContext, "activeEngineContext.valu\u2026rchEngineContexts.first()");
          k0_2 selectedChannelView = viewModel.selectedChannelView;
          k0_2 selectedFilterView = viewModel.selectedFilterView;
          k0_2 filtersView = viewModel.filtersLiveData;
          viewModelFilters = new SearchFilterListViewModel(selectedEngineContext, selectedChannelView, selectedFilterView, filtersView);
        }
        LiveData sectionsLiveData = null;
        if (viewModelFilters != null) {
          sectionsLiveData = viewModelFilters.sectionsLiveData;
        }
        // Slot 2 follows the sections of the instance just built; a change sets bit 4, which
        // rebuilds it and updates the table.
        updateLiveDataRegistration(2, sectionsLiveData);
        if (sectionsLiveData != null) {
          viewModelSections = (List) sectionsLiveData.getValue();
        }
        // 48: model or invalidation only, so a sections change does not recompute the root
        // background.
        if ((localFieldCount & 48L) != 0L) {
          StyleResolver style;
          if (viewModelFilters != null) {
            style = viewModelFilters.getStyle();
          } else {
            style = null;
          }
          if (style != null) {
            viewModelOKColor = style.getBackgroundColor();
          }
        }
      }
    }
    // Example: a config change (bit 1) matches 49 and 59, so the app bar, label, height and
    // toolbar rebind, while 52 and 48 miss and the table and background stay as they were.
    if ((localFieldCount & 49L) != 0L) {
      BindingPropertiesKt.bindWizardAppBar(this.appBar, viewModelSearchBarLiveDataGetValue);
      // mainView visibility follows isOkLabelShown; with no config or style it gets false.
      BindingPropertiesKt.setVisible(this.mainView, viewModelOKLabel);
      androidx.activity.result.d_2.e(viewModelHeight, this.mainView);
    }
    if ((localFieldCount & 48L) != 0L) {
      LayoutBindingAdapters.setBackgroundColor(viewModelOKColor, this.rootLayout);
    }
    if ((localFieldCount & 59L) != 0L) {
      // Rebinds the toolbar when the config, either flag, the model or full invalidation is
      // pending.
      BindingPropertiesKt.bindWizardToolbar(this.toolbar, viewModelSearchBarLiveDataGetValue, viewModelSearchBarLiveDataGetValueShowForwardNavigationGetValue, viewModelSearchBarLiveDataGetValueForwardNavigationIsFinalGetValue);
    }
    if ((localFieldCount & 52L) != 0L) {
      // A null sections list is passed through when the model or its sections value is missing.
      this.tableView.setSections(viewModelSections);
    }
  }

  /**
   * Marks the matching observed field dirty.
   *
   * @param localFieldId the local field id
   * @param fieldId the field id
   * @param object the observed object
   * @return true, if a rebind is needed
   */
  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls; each handler sets its bit only for
    // field id 0, the whole-value change, and returns true to request a rebind.
    switch (localFieldId) {
      case 0:
        return localFieldSearchBarLiveData((k0_2) object, fieldId);
      case 1:
        return localFieldSearchBarLiveDataShowForwardNavigation((LiveData) object, fieldId);
      case 2:
        return localFieldSelectedEngineSections((LiveData) object, fieldId);
      case 3:
        return localFieldSearchBarLiveDataForwardNavigationIsFinal((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean localFieldSearchBarLiveData(final k0_2 value, final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean localFieldSearchBarLiveDataShowForwardNavigation(final LiveData value, final int localFieldSearchBarLiveDataShowForwardNavigation) {
    if (localFieldSearchBarLiveDataShowForwardNavigation == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean localFieldSelectedEngineSections(final LiveData value, final int localFieldSelectedEngineSections) {
    if (localFieldSelectedEngineSections == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  private boolean localFieldSearchBarLiveDataForwardNavigationIsFinal(final LiveData value, final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets the variable.
   *
   * @param variableId the variable id
   * @param object the value
   * @return true, if successful
   */
  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false.
    if (2 == variableId) {
      this.setViewModel((SearchViewModel) object);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets the view model.
   *
   * @param viewModel the view model
   */
  @Override
  public final void setViewModel(final SearchViewModel viewModel) {
    this.model = viewModel;
    synchronized (this) {
      // 16 is in every mask, so a new model rebinds all views.
      this.dirtyFlags |= 16;
    }
    notifyPropertyChanged(2);
    this.requestRebind();
  }

  /**
   * Returns true if bindings are pending.
   *
   * @return true, if successful
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  /** Marks every binding dirty and schedules a rebind. */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 32 is also in every mask, so no pending group is skipped.
      this.dirtyFlags = 32L;
    }
    this.requestRebind();
  }
}
