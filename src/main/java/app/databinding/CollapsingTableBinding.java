/*
 * Binds a settings table screen: a collapsing navbar included from another layout, plus a
 * TableView showing sections from the PreferenceLoaderViewModel's table. executeBindings follows
 * viewModel.groupState.sectionsLiveData, registers it as observed field 0 and passes its current
 * list to the table. When that LiveData emits, onFieldChange sets bit 1 and the next pass reloads
 * only the sections. A new view model (bit 2) also recolors the table from its ContentStyle and
 * becomes the navbar's handler. Lifecycle owner, invalidation and pending checks are forwarded to
 * the included navbar.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.settings.PreferenceLoaderViewModel;
import app.settings.SettingsTable;
import app.table.ContentStyle;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class CollapsingTableBinding extends BaseBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Dirty bits: 1 = sections live data, 2 = view model, 4 = full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Child binding for the navbar included at slot 2.
     */
    public final AppBarBinding2 navBarBinding;
    public final TableView tableView;

    static {
        String[] layouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }

    public CollapsingTableBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, null));
    }

    private CollapsingTableBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (CoordinatorLayout) mapBindings[0]);
        this.rootLayout.setTag(null);
        this.navBarBinding = (AppBarBinding2) mapBindings[2];
        if (this.navBarBinding != null) {
            setContainedBinding(this.navBarBinding);
        }
        this.tableView = (TableView) mapBindings[1];
        this.tableView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        setViewModel((PreferenceLoaderViewModel) obj);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through a binding is observed only once a lifecycle owner is set;
        // the navbar gets the same owner.
        this.navBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.navBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the sections LiveData registered in executeBindings; only a whole-value
        // change (property id 0) sets bit 1.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(PreferenceLoaderViewModel preferenceLoaderViewModel) {
        this.viewModel = preferenceLoaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreferenceLoaderViewModel preferenceLoaderViewModel = this.viewModel;
        // Mask 7 is any bit, and the LiveData lookup runs on each of them so the registration
        // follows the current model.
        long anyDirty = 7L & j;
        int i = 0;
        ContentStyle contentStyle = null;
        List list = null;
        if (anyDirty != 0L) {
            SettingsTable settingsTable;
            if (preferenceLoaderViewModel != null) {
                settingsTable = preferenceLoaderViewModel.groupState;
            } else {
                settingsTable = null;
            }
            LiveData liveData;
            if (settingsTable != null) {
                liveData = settingsTable.sectionsLiveData;
            } else {
                liveData = null;
            }
            // Replaces whatever was observed as field 0 before; a null LiveData leaves nothing
            // observed.
            updateLiveDataRegistration(0, liveData);
            // The list is null when the model, the table, the LiveData or its value is missing,
            // and setSections receives that null as is.
            list = liveData != null ? (List) liveData.getValue() : null;
            // Style is read only for a model change or a full rebind, so a sections-only change
            // keeps the table background.
            if ((j & 6L) != 0L) {
                if (settingsTable != null) {
                    contentStyle = settingsTable.getStyle();
                }
                if (contentStyle != null) {
                    i = contentStyle.getBackgroundColor();
                }
            }
        }
        // A null model, style or table gives color 0, a fully transparent ColorDrawable.
        if ((j & 6L) != 0L) {
            this.navBarBinding.setHandler(preferenceLoaderViewModel);
            this.tableView.setBackground(new ColorDrawable(i));
        }
        if (anyDirty != 0L) {
            this.tableView.setSections(list);
        }
        // Always flushes the navbar's own pending bindings.
        executeBindingsOn(this.navBarBinding);
    }
}
