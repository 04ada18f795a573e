/*
 * Binds a SearchViewModel to a screen with an app bar, toolbar, divider and table. The view model
 * supplies a navigation bar config LiveData whose nested LiveData say whether forward navigation
 * is shown and whether it is final. It also supplies the inputs for a CustomFilterSection table
 * model, whose sections fill the table and whose style colors the root. Four LiveData are observed
 * as local fields 0 to 3 and reported by onFieldChange as bits 1, 2, 4 and 8, with 0x10 for a new
 * view model and 0x20 for full invalidation; executeBindings clears the bits under the lock and
 * updates only the views whose mask matches.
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
import java.util.Map;

import app.layout.LayoutBindingAdapters;
import app.navbar.BarStyle;
import app.navbar.WizardNavBarConfig;
import app.search4.FilterMapLambda;
import app.search4.SearchViewModel;
import app.search.filter.CustomFilterSection;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import context.SearchContext;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ResultsBinding extends ToolbarTableBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x20.
     */
    public long dirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0; it shares its name with the constructor parameter.
     */
    public final ConstraintLayout root;

    public ResultsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private ResultsBinding(DataBindingComponent component, View root, Object[] views) {
        // Per the casts, slot 1 is the app bar, 2 the toolbar, 3 the divider and 4 the table.
        // mapBindings gets no id map, so each view is located through its tag.
        super(component, root, (AppBarLayout) views[1], (View) views[3], (Toolbar) views[2], (TableView) views[4]);
        this.appBar.setTag(null);
        this.divider.setTag(null);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.toolbar.setTag(null);
        this.table.setTag(null);
        // Unqualified root here is the constructor parameter, not the field, so the binding is
        // stored on the view passed in.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock lets changes made during the pass schedule another
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.viewModel;
        int rootBackgroundColor = 0;
        WizardNavBarConfig navBarConfig;
        boolean showForwardNavigation;
        boolean forwardNavigationIsFinal;
        boolean dividerVisible;
        int styleLevel;
        List sections;
        // Masks: 0x3e covers every input except the sections list, 0x32 the app bar and divider
        // (view model, config, invalidate), 0x31 the table and 0x30 the root background.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x3eL) != 0L) {
                LiveData navBarConfigLiveData;
                if (viewModel != null) {
                    navBarConfigLiveData = viewModel.getGetSearchBarLiveData();
                } else {
                    navBarConfigLiveData = null;
                }
                // The config is observed at local field 1. When it changes, fields 2 and 3 are
                // registered again with the new config's nested LiveData, or with null when there
                // is no config.
                updateLiveDataRegistration(1, navBarConfigLiveData);
                if (navBarConfigLiveData != null) {
                    navBarConfig = (WizardNavBarConfig) navBarConfigLiveData.getValue();
                } else {
                    navBarConfig = null;
                }
                LiveData<Boolean> showForwardNavigationLiveData;
                LiveData<Boolean> forwardNavigationIsFinalLiveData;
                if (navBarConfig != null) {
                    showForwardNavigationLiveData = navBarConfig.showForwardNavigation;
                    forwardNavigationIsFinalLiveData = navBarConfig.forwardNavigationIsFinal;
                } else {
                    showForwardNavigationLiveData = null;
                    forwardNavigationIsFinalLiveData = null;
                }
                updateLiveDataRegistration(2, showForwardNavigationLiveData);
                updateLiveDataRegistration(3, forwardNavigationIsFinalLiveData);
                Boolean showForwardNavigationValue = showForwardNavigationLiveData != null ? showForwardNavigationLiveData.getValue() : null;
                Boolean forwardNavigationIsFinalValue = forwardNavigationIsFinalLiveData != null ? forwardNavigationIsFinalLiveData.getValue() : null;
                // Missing or null values unbox to false, so a config without these LiveData yields
                // false for both flags.
                showForwardNavigation = ViewDataBinding.safeUnbox(showForwardNavigationValue);
                forwardNavigationIsFinal = ViewDataBinding.safeUnbox(forwardNavigationIsFinalValue);
                // Divider visibility and style level come from the config's style only when the
                // config, the view model or everything changed. With no style the divider is set
                // invisible and the level is 0.
                if ((dirtyFlags & 0x32L) != 0L) {
                    BarStyle style;
                    if (navBarConfig != null) {
                        style = navBarConfig.style;
                    } else {
                        style = null;
                    }
                    if (style != null) {
                        dividerVisible = style.isVisible();
                        styleLevel = style.getStyleLevel();
                    } else {
                        styleLevel = 0;
                        dividerVisible = false;
                    }
                } else {
                    styleLevel = 0;
                    dividerVisible = false;
                }
            } else {
                navBarConfig = null;
                showForwardNavigation = false;
                forwardNavigationIsFinal = false;
                styleLevel = 0;
                dividerVisible = false;
            }
            // A new CustomFilterSection is built on each pass through this block. It uses the
            // selected engine or, when none is selected, the first engine; Kotlin's first throws
            // NoSuchElementException if that collection is empty.
            if ((dirtyFlags & 0x31L) != 0L) {
                TableModel tableModel;
                if (viewModel != null) {
                    SearchContext engineContext = viewModel.selectedEngineLiveData.getValue();
                    if (engineContext == null) {
                        engineContext = CollectionsKt.first(viewModel.engines);
                    }
                    androidx.lifecycle.k0_2 query = viewModel.filtersLiveData;
                    String filterKey = viewModel.filterKey;
                    // A non-null filter key becomes a one-entry map under the key filterKey, so a
                    // key hotels gives {filterKey=hotels}; a null key passes a null map.
                    Map map = filterKey == null ? null : MapsKt.mapOf(new Pair<>("filterKey", filterKey));
                    FilterMapLambda filterMapLambda = new FilterMapLambda(viewModel);
                    tableModel = new CustomFilterSection(engineContext, query, map, filterMapLambda);
                } else {
                    tableModel = null;
                }
                LiveData sectionsLiveData;
                if (tableModel != null) {
                    sectionsLiveData = tableModel.getSections();
                } else {
                    sectionsLiveData = null;
                }
                // Local field 0 observes the sections of this new model, and their value goes to
                // the table. Without a model both the LiveData and the sections are null.
                updateLiveDataRegistration(0, sectionsLiveData);
                sections = sectionsLiveData != null ? (List) sectionsLiveData.getValue() : null;
                // The root background is read from the model's style only on a new view model or
                // full invalidate. It stays 0 when there is no model or style.
                if ((dirtyFlags & 0x30L) != 0L) {
                    StyleResolver style;
                    if (tableModel != null) {
                        style = tableModel.getStyle();
                    } else {
                        style = null;
                    }
                    if (style != null) {
                        rootBackgroundColor = style.getBackgroundColor();
                    }
                }
            } else {
                sections = null;
            }
        } else {
            sections = null;
            navBarConfig = null;
            showForwardNavigation = false;
            forwardNavigationIsFinal = false;
            styleLevel = 0;
            dividerVisible = false;
        }
        // Writes use the same masks as the reads above, so each view is touched only when one of
        // its inputs changed.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingPropertiesKt.bindWizardAppBar(this.appBar, navBarConfig);
            BindingPropertiesKt.setVisible(this.divider, dividerVisible);
            androidx.activity.result.d_2.e(styleLevel, this.divider);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(rootBackgroundColor, this.root);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            // The toolbar receives the config and both navigation flags whenever any of them or
            // the view model changes.
            BindingPropertiesKt.bindWizardToolbar(this.toolbar, navBarConfig, showForwardNavigation, forwardNavigationIsFinal);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.table.setSections(sections);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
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
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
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
        // Bit 0x20 forces every binding to be evaluated again.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }
}
