/*
 * Binds a ProfilePictureWizardStep to a TableView of sections, a loading container, a background
 * color and a progress tint. The sections come from the EditUserProfileTable returned by the
 * step's imageSaverLazy. The background comes from the wizard's navigator and the tint from the
 * table's sectionSource. The loading container follows the step's backEnabled LiveData. By the
 * code, bit 1 is the sections LiveData, 2 backEnabled, 4 the step and 8 a full rebind;
 * executeBindings takes and clears them under the lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.layout.LayoutBindingAdapters;
import app.ui.BindingPropertiesKt;
import app.wizard.Wizard;
import app.wizard2.ProfilePictureWizardStep;
import app.settings.EditUserProfileTable;
import app.theme2.StyleResolver;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class TableSectionsBinding extends BaseBinding2 {

    public final ConstraintLayout loadingContainer;
    public final ConstraintLayout sectionsContainer;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 8.
     */
    public long dirtyFlags = -1L;

    public TableSectionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TableSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the ProgressBar and becomes primaryView; bindings[1] is the TableView and
        // becomes secondaryView.
        super(bindingComponent, root, 2, (ProgressBar) bindings[3], (TableView) bindings[1]);
        ((ProgressBar) primaryView).setTag(null);
        sectionsContainer = (ConstraintLayout) bindings[0];
        sectionsContainer.setTag(null);
        loadingContainer = (ConstraintLayout) bindings[2];
        loadingContainer.setTag(null);
        ((TableView) secondaryView).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfilePictureWizardStep mStep = (ProfilePictureWizardStep) this.dataObject;
        int backgroundColor = 0;
        int progressTint = 0;
        List sections = null;
        boolean visible = false;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xc is the step or a full rebind; a missing step, wizard or navigator leaves
            // the background color at 0.
            if ((dirtyFlags & 0xcL) != 0L) {
                Wizard wizard = mStep == null ? null : mStep.wizard;
                StyleResolver navigator = wizard == null ? null : wizard.navigator;
                if (navigator != null) {
                    backgroundColor = navigator.getBackgroundColor();
                }
            }
            // Mask 0xd adds the sections LiveData bit, so a list change re-reads the sections
            // without touching the colors.
            if ((dirtyFlags & 0xdL) != 0L) {
                // The lazy value must be an EditUserProfileTable; the cast throws a
                // ClassCastException otherwise.
                EditUserProfileTable profile = mStep == null ? null : (EditUserProfileTable) mStep.imageSaverLazy.getValue();
                LiveData sections2 = profile == null ? null : profile.getSections();
                updateLiveDataRegistration(0, sections2);
                sections = sections2 == null ? null : (List) sections2.getValue();
                // The tint is read only on a step change or full rebind, even though this block
                // also runs for a sections change.
                if ((dirtyFlags & 0xcL) != 0L) {
                    StyleResolver sectionSource = profile == null ? null : profile.sectionSource;
                    if (sectionSource != null) {
                        progressTint = sectionSource.getTintColor();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // The step holds backEnabled true while its save runs.
                LiveData loadingState = mStep == null ? null : mStep.backEnabled;
                // Slot 1 watches backEnabled; a missing LiveData or null value unboxes to false
                // and hides the loading container.
                updateLiveDataRegistration(1, loadingState);
                visible = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, sectionsContainer);
            BindingPropertiesKt.setProgressTint((ProgressBar) primaryView, progressTint);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingPropertiesKt.setVisible(loadingContainer, visible);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ((TableView) secondaryView).setSections(sections);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int state) {
        // Slot 0 (sections) sets bit 1 and slot 1 (backEnabled) sets bit 2; other ids or a nonzero
        // state return false.
        switch (localFieldId) {
            case 0: {
                LiveData ref = (LiveData) obj;
                if (state != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData ref = (LiveData) obj;
                if (state != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 5, the step, is accepted. Its bit 4 falls in all three masks, so a new step
        // refreshes the colors, the sections and the loading container.
        if (5 == variableId) {
            this.dataObject = (ProfilePictureWizardStep) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside 0xc, 0xd and 0xe, so every view is rebound.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
