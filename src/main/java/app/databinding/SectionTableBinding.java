/*
 * Binds a debug-info view model to a section table inside a coordinator layout that includes a
 * collapsing navbar. executeBindings reads the current table from the view model's debugInfoState
 * and observes that table's sections LiveData. It then pushes the sections and the style's
 * background colour to the TableView and hands the view model to the navbar binding as its
 * handler. Dirty bits are 0x1 for the sections LiveData, 0x2 for a new view model and 0x4 for a
 * full invalidate. setLifecycleOwner, hasPendingBindings and invalidateAll each also act on the
 * navbar binding.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.debug.DebugInfoViewModel;
import app.debug.DebugTable;
import app.table.ContentStyle;
import app.table.TableModel;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class SectionTableBinding extends CoordinatorBinding {

    /**
     * Declares one include under the root (index 0): the default_collapsing_navbar layout fills
     * binding slot 2 of the three slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        String[] layouts = new String[]{"default_collapsing_navbar"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.default_collapsing_navbar});
    }

    public long mDirtyFlags = -1L;

    @Nullable
    public final AppBarBinding2 navbarInclude;

    @NonNull
    public final TableView sectionTable;

    public SectionTableBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, null));
    }

    private SectionTableBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CoordinatorLayout) bindings[0]);
        this.coordinator.setTag(null);
        this.navbarInclude = (AppBarBinding2) bindings[2];
        if (this.navbarInclude != null) {
            setContainedBinding(this.navbarInclude);
        }
        this.sectionTable = (TableView) bindings[1];
        this.sectionTable.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DebugInfoViewModel viewModel = this.viewModel;
        // 0x7 covers every bit, so the sections are reread on every pass.
        long sectionsDirty = dirtyFlags & 0x7L;
        int backgroundColor = 0;
        ContentStyle style = null;
        List sections = null;
        if (sectionsDirty != 0L) {
            TableModel table;
            if (viewModel != null) {
                // debugInfoState is read with getValue and not observed here, so a new table is
                // picked up only when bit 0x2 or 0x4 triggers a pass; the cast throws if the value
                // is not a DebugTable.
                table = (DebugTable) viewModel.debugInfoState.getValue();
            } else {
                table = null;
            }

            LiveData sectionsLiveData;
            if (table != null) {
                sectionsLiveData = table.sectionsLiveData;
            } else {
                sectionsLiveData = null;
            }

            // Observed as local field 0, which onFieldChange turns into bit 0x1.
            updateLiveDataRegistration(0, sectionsLiveData);
            sections = sectionsLiveData != null ? (List) sectionsLiveData.getValue() : null;

            // The style is read only for a new view model or a full invalidate. A sections-only
            // change leaves the background alone, since its setter uses the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (table != null) {
                    style = table.getStyle();
                }

                if (style != null) {
                    backgroundColor = style.getBackgroundColor();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            navbarInclude.setHandler(viewModel);
            // A null table or style leaves the colour at 0, which gives a transparent background.
            sectionTable.setBackground(new ColorDrawable(backgroundColor));
        }

        if (sectionsDirty != 0L) {
            sectionTable.setSections(sections);
        }

        // Runs the navbar's own pending bindings after this binding's, on every pass.
        executeBindingsOn(navbarInclude);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the navbar's LiveData observers follow the same lifecycle.
        navbarInclude.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 2 is the view model; any other id is reported as unhandled.
        if (2 == variableId) {
            setViewModel((DebugInfoViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(@Nullable DebugInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (navbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed, since 0x4 is inside both masks used in executeBindings.
            mDirtyFlags = 4L;
        }

        navbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0 on local field 0 marks the sections dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
