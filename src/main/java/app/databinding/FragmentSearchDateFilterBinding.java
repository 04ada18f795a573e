/*
 * Builds the search date filter from two independent sources on the search view model: the search
 * bar config with its two LiveData flags, and the time filter section with its sections LiveData.
 * onFieldChange turns a change on registration n into dirty bit 1 << n. executeBindings reads the
 * flags under the lock, recomputes only the values whose sources are dirty, and pushes them to the
 * app bar, divider, toolbar, root background and table. A new view model (0x10) or a full rebind
 * (0x20) passes every mask, so everything is redone.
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

import java.util.Collections;
import java.util.List;

import app.layout.LayoutBindingAdapters;
import app.navbar.BarStyle;
import app.navbar.WizardNavBarConfig;
import app.search.filter.TimeFilterSection;
import app.search4.SearchViewModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds fragment_search_date_filter: the search's filter bar (app bar, divider and toolbar from the view model's
 * search bar config) above the table of the time filter section (its rows, the background of its style). Dirty
 * bits: 0x1 sections, 0x2 bar config, 0x4 show-forward flag, 0x8 final-step flag, 0x10 view model, 0x20 full rebind.
 */
public final class FragmentSearchDateFilterBinding extends AppBarTableBinding {
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public FragmentSearchDateFilterBinding(DataBindingComponent component, View root) {
        // Five slots and no includes: 0 the root, 1 the app bar, 2 the toolbar, 3 the divider view
        // and 4 the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private FragmentSearchDateFilterBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (AppBarLayout) views[1], (View) views[3], (Toolbar) views[2], (TableView) views[4]);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.contentView.setTag(null);
        this.table.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.mViewModel;
        WizardNavBarConfig barConfig = null;
        boolean showForward = false;
        boolean isFinal = false;
        boolean dividerVisible = false;
        int styleLevel = 0;
        List sections = null;
        int backgroundColor = 0;
        // 0x3e is every bit but sections. The flag registrations hang off the current bar config,
        // so a flag change also re-reads the config and re-registers both flags.
        if ((dirtyFlags & 0x3eL) != 0L) {
            LiveData barConfigData = viewModel != null ? viewModel.getGetSearchBarLiveData() : null;
            updateLiveDataRegistration(1, barConfigData);
            barConfig = barConfigData != null ? (WizardNavBarConfig) barConfigData.getValue() : null;
            LiveData<Boolean> showForwardData = barConfig != null ? barConfig.showForwardNavigation : null;
            LiveData<Boolean> isFinalData = barConfig != null ? barConfig.forwardNavigationIsFinal : null;
            updateLiveDataRegistration(2, showForwardData);
            updateLiveDataRegistration(3, isFinalData);
            // safeUnbox turns a missing or null value into false.
            showForward = ViewDataBinding.safeUnbox(showForwardData != null ? showForwardData.getValue() : null);
            isFinal = ViewDataBinding.safeUnbox(isFinalData != null ? isFinalData.getValue() : null);
            BarStyle barStyle = barConfig != null ? barConfig.style : null;
            // Without a bar style the divider stays hidden and the level stays 0.
            if (barStyle != null) {
                dividerVisible = barStyle.isVisible();
                styleLevel = barStyle.getStyleLevel();
            }
        }
        // 0x31 is sections, view model and full rebind, so a bar change leaves the section
        // untouched.
        if ((dirtyFlags & 0x31L) != 0L) {
            // The time filter section of the search; its rows are built by the fragment on resume.
            TimeFilterSection section = viewModel != null ? viewModel.getHistoryLoader().getValue() : null;
            LiveData sectionsData = section != null ? section.getSections() : null;
            updateLiveDataRegistration(0, sectionsData);
            sections = sectionsData != null ? (List) sectionsData.getValue() : null;
            StyleResolver style = section != null ? section.getStyle() : null;
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
            }
        }
        // 0x32 is bar config, view model and full rebind. The divider values used here were
        // computed in the 0x3e block, which each of these bits enters.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingPropertiesKt.bindWizardAppBar(this.appBar, barConfig);
            BindingPropertiesKt.setVisible(this.contentView, dividerVisible);
            androidx.activity.result.d_2.e(styleLevel, this.contentView);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            // The toolbar also takes both flags, so it is redone on any bit but sections.
            BindingPropertiesKt.bindWizardToolbar(this.toolbar, barConfig, showForward, isFinal);
        }
        // 0x30 is view model or full rebind only, so a sections change recomputes backgroundColor
        // but does not re-apply it.
        if ((dirtyFlags & 0x30L) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.root);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The table takes no null list: no sections yet shows an empty table.
            this.table.setSections(sections != null ? sections : Collections.emptyList());
        }
    }

    /** Registration n (sections, bar config, show-forward, final step) marks dirty bit 1 << n. */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // For example, registration 3 (final step) gives 1 << 3 = 8, the final-step bit.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No includes, so only this binding's own flags count.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x20 alone passes every mask in executeBindings.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
