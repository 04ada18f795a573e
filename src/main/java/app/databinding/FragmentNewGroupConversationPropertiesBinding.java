/*
 * Connects the new group wizard's properties step to a NewGroupConversationViewModel. The nav bar
 * config LiveData and the two Boolean LiveData nested in it drive the app bar, divider and
 * toolbar. The form's sections LiveData fills the table, and the form's style colours the root.
 * executeBindings first gathers values in two compute blocks, then applies them in blocks whose
 * masks are subsets of those, so every value applied was computed in the same pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.table.TableModel;
import app.ui.BindingPropertiesKt;
import newgroup.NewGroupConversationViewModel;

/**
 * Binds the new group wizard's properties step (fragment_new_group_conversation_properties): the
 * wizard's app bar and toolbar from the view model's nav bar config, and the table of its form
 * (the group name field). Dirty bits: 0x1 sections, 0x2 nav bar config, 0x4 show-forward flag,
 * 0x8 final-step flag, 0x10 view model, 0x20 full rebind.
 */
public final class FragmentNewGroupConversationPropertiesBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final View divider;
    public final TableView table;
    private NewGroupConversationViewModel viewModel;

    public FragmentNewGroupConversationPropertiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentNewGroupConversationPropertiesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Four local registration ids: sections, config, show-forward and final.
        super(bindingComponent, root, 4);
        this.root = (ConstraintLayout) views[0];
        this.appBar = (AppBarLayout) views[1];
        this.toolbar = (Toolbar) views[2];
        this.divider = (View) views[3];
        this.table = (TableView) views[4];
        this.root.setTag(null);
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.divider.setTag(null);
        this.table.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentNewGroupConversationPropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_group_conversation_properties, root, attachToRoot, null);
    }

    public NewGroupConversationViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(NewGroupConversationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is accepted.
        if (variableId == 2) {
            setViewModel((NewGroupConversationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewGroupConversationViewModel viewModel = this.viewModel;
        WizardNavBarConfig navBarConfig = null;
        boolean showForwardNavigation = false;
        boolean forwardNavigationIsFinal = false;
        boolean dividerVisible = false;
        // Fallbacks when a source is missing: no divider, style level 0, no sections and
        // background colour 0.
        int styleLevel = 0;
        List sections = null;
        int rootBackgroundColor = 0;
        // 0x3e is every bit except 0x1, so a sections change alone does not recompute the nav bar
        // values.
        if ((dirtyFlags & 0x3eL) != 0L) {
            LiveData<WizardNavBarConfig> navBarConfigLiveData = viewModel != null ? viewModel.getStateData() : null;
            updateLiveDataRegistration(1, navBarConfigLiveData);
            navBarConfig = navBarConfigLiveData != null ? navBarConfigLiveData.getValue() : null;
            // Both flags live inside the config, so registrations 2 and 3 are re-pointed to
            // whichever config is current.
            LiveData<Boolean> showForwardLiveData = navBarConfig != null ? navBarConfig.showForwardNavigation : null;
            LiveData<Boolean> isFinalLiveData = navBarConfig != null ? navBarConfig.forwardNavigationIsFinal : null;
            updateLiveDataRegistration(2, showForwardLiveData);
            updateLiveDataRegistration(3, isFinalLiveData);
            // safeUnbox turns a null Boolean into false, so a missing flag hides forward
            // navigation or marks it not final.
            showForwardNavigation = ViewDataBinding.safeUnbox(showForwardLiveData != null ? showForwardLiveData.getValue() : null);
            forwardNavigationIsFinal = ViewDataBinding.safeUnbox(isFinalLiveData != null ? isFinalLiveData.getValue() : null);
            BarStyle style = navBarConfig != null ? navBarConfig.style : null;
            // With no bar style the divider stays hidden and the style level stays 0.
            if (style != null) {
                dividerVisible = style.isVisible();
                styleLevel = style.getStyleLevel();
            }
        }
        // 0x31 is sections, view model or full rebind. The form is the current value of
        // getFormLazy, and its sections LiveData takes registration 0.
        if ((dirtyFlags & 0x31L) != 0L) {
            TableModel form = viewModel != null ? viewModel.getFormLazy().getValue() : null;
            LiveData sectionsLiveData = form != null ? form.getSections() : null;
            updateLiveDataRegistration(0, sectionsLiveData);
            sections = sectionsLiveData != null ? (List) sectionsLiveData.getValue() : null;
            if (form != null && form.getStyle() != null) {
                rootBackgroundColor = form.getStyle().getBackgroundColor();
            }
        }
        // 0x32 lies inside 0x3e, so the config, divider flag and style level used here were
        // computed above in this pass. A flag change alone (0x4 or 0x8) skips this block.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingPropertiesKt.bindWizardAppBar(this.appBar, navBarConfig);
            BindingPropertiesKt.setVisible(this.divider, dividerVisible);
            androidx.activity.result.d_2.e(styleLevel, this.divider);
        }
        // 0x30 lies inside 0x31, so rootBackgroundColor is already computed. The root colour
        // follows only a view model change or a full rebind, not a sections change.
        if ((dirtyFlags & 0x30L) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(rootBackgroundColor, this.root);
        }
        // For example, show-forward turning true on registration 2 sets the flags to 0x4. Since
        // 0x4 & 0x3e is nonzero the toolbar is rebound with the new flag, while 0x4 & 0x32 is zero
        // so the app bar and divider keep their state.
        if ((dirtyFlags & 0x3eL) != 0L) {
            BindingPropertiesKt.bindWizardToolbar(this.toolbar, navBarConfig, showForwardNavigation, forwardNavigationIsFinal);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.table.setSections(sections);
        }
    }

    /** A change on registration id n (0 sections, 1 nav bar config, 2 show-forward, 3 final) sets dirty bit 1 << n. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field other than 0, or an id outside 0 to 3, is ignored and returns false.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so every block runs.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
