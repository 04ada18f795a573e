/*
 * Binds a preferences editor view model to a screen with a table, an empty-state view, a loading
 * indicator and an included collapsing navbar. Dirty bits are 0x1 for the storage's sections
 * LiveData, 0x2 for the model's loading observable, 0x4 for a new view model and 0x8 for a full
 * invalidation. Each pass re-registers both observables and pushes sections, background and
 * loading visibility as their masks allow. It then hands the model to the navbar and runs the
 * navbar's own bindings. Pending state, invalidation and the lifecycle owner are kept in step with
 * the navbar binding.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.engine.table.TableView;
import app.settings.EditUserProfileTable;
import app.settings.PreferencesEditorViewModel;
import app.theme2.StyleResolver;

import java.util.List;

public final class TableScreenBinding2 extends CoordinatorBinding2  {

    /**
     * Declares that the coordinator (index 1) includes default_collapsing_navbar, whose binding
     * ends up in slot 5 of the 6 mapped bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"default_collapsing_navbar"}, new int[]{5}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }
    public final AppBarBinding2 navbar;
    public final TableView table;
    public final View emptyState;
    public final ProgressBar loadingIndicator;

    public TableScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private TableScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[1]);
        this.coordinatorLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.navbar = (AppBarBinding2) bindings[5];
        // Registering the navbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.navbar);
        this.table = (TableView) bindings[2];
        this.table.setTag(null);
        this.emptyState = (View) bindings[3];
        this.emptyState.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[4];
        this.loadingIndicator.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navbar also counts, so callers wait for both bindings.
        if (navbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every block in the next pass; the navbar is invalidated too
                // so its views are refreshed in the same pass.
                mDirtyFlags = 0x8L;
        }
        navbar.invalidateAll();
            requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 2 is accepted and goes through setViewModel; any other id returns false.
            if (2 == variableId) {
                setViewModel((PreferencesEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PreferencesEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read the new model's storage, style and loading state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The navbar receives the same owner so it can observe LiveData of its own.
        navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sections LiveData and slot 1 the loading observable, matching the
        // registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStorageSections((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.j_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStorageSections(LiveData ViewModelStorageSections, int fieldId) {
        // Only whole-value changes (field 0) mark bit 0x1; the loading handler below does the same
        // for 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.j_2 ViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferencesEditorViewModel model = viewModel;
        androidx.databinding.j_2 viewModelLoading = null;
        List viewModelStorageSectionsGetValue = null;
        int backgroundColor;
        boolean viewModelLoadingGet;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is sections, model or full pass. The sections list is read again and its
            // LiveData re-registered, so a new model's storage replaces the old observer.
            if ((dirtyFlags & 0xdL) != 0) {
                EditUserProfileTable viewModelStorage;
                if (model != null) {
                    viewModelStorage = model.storage;
                } else {
                    viewModelStorage = null;
                }
                LiveData viewModelStorageSections;
                if (viewModelStorage != null) {
                    viewModelStorageSections = viewModelStorage.getSections();
                } else {
                    viewModelStorageSections = null;
                }
                updateLiveDataRegistration(0, viewModelStorageSections);
                if (viewModelStorageSections != null) {
                    viewModelStorageSectionsGetValue = (List) viewModelStorageSections.getValue();
                } else {
                    viewModelStorageSectionsGetValue = null;
                }
                // 0xc is model or full pass: the background color comes from the storage's style
                // and falls back to 0 when the model, storage or style is null.
                if ((dirtyFlags & 0xcL) != 0) {
                    StyleResolver storageStyle;
                    if (viewModelStorage != null) {
                        storageStyle = viewModelStorage.getStyle();
                    } else {
                        storageStyle = null;
                    }
                    if (storageStyle != null) {
                        backgroundColor = storageStyle.getBackgroundColor();
                    } else {
                        backgroundColor = 0;
                    }
                } else {
                    backgroundColor = 0;
                }
            } else {
                viewModelStorageSectionsGetValue = null;
                backgroundColor = 0;
            }
            // 0xe is loading, model or full pass; a null model leaves the registration empty and
            // loading false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    viewModelLoading = model.loading;
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.t;
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelLoadingGet = false;
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            navbar.setHandler(model);
            // A color of 0 gives a fully transparent ColorDrawable.
            this.table.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.table.setSections(viewModelStorageSectionsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The empty-state view and the loading indicator both follow the same loading flag.
            // Example: a change to loading alone sets 0x2, so only this block and the navbar pass
            // run, and the sections and background are left as they were.
            BindingPropertiesKt.setVisible(this.emptyState, viewModelLoadingGet);
            BindingPropertiesKt.setVisible(this.loadingIndicator, viewModelLoadingGet);
        }
        // The included navbar's bindings run after this binding's, so the navbar sees the handler
        // set above within the same pass.
        executeBindingsOn(navbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
