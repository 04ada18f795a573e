/*
 * Binds a PreferenceOptionsStep onto a progress bar and a TableView inside a root layout. The step
 * arrives through setVariable id 5. executeBindings derives the background colour from its
 * wizard's navigator, the table sections and progress tint from its options table, and the
 * progress bar's visibility from its backEnabled LiveData. Two LiveData are observed in slots 0
 * and 1; their changes arrive in onFieldChange as dirty bits, so each one redraws only the views
 * that depend on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.layout.LayoutBindingAdapters;
import app.settings.PreferenceOptionsTable;
import app.table.TableModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.wizard.Wizard;
import app.wizard2.PreferenceOptionsStep;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class ProgressTableBinding extends BaseBinding {

    // 0x1: table sections, 0x2: loading, 0x4: view page, 0x8: everything
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ProgressTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used for the sections and loading LiveData.
        super(bindingComponent, root, 2
                , (ProgressBar) bindings[2]
                , (TableView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((ProgressBar) this.mainView).setTag(null);
        ((TableView) this.secondaryView).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three output masks (0xc, 0xd, 0xe), so a full invalidation
                // reapplies every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, storing the step and setting 0x4; other ids return false.
        if (5 == variableId) {
            this.model = (PreferenceOptionsStep) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sections LiveData and slot 1 the loading LiveData; only fieldId 0 marks
        // them dirty and returns true. Example: a new sections list sets 0x1, which passes only
        // the 0xd test, so only setSections runs.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes during the pass start another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingValue = false;
        List sections = null;
        PreferenceOptionsStep ViewPage = (PreferenceOptionsStep) this.model;
        int ViewPageStyleBackgroundColor = 0;
        int sectionsStyleThemeColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Each link of step, wizard and navigator is null-checked; a missing one leaves
                // the background colour at 0.
                if ((dirtyFlags & 0xcL) != 0) {
                    Wizard ViewPageWizard = null;
                    StyleResolver ViewPageStyle = null;

                    if (ViewPage != null) {
                        // read ViewPage.wizard
                        ViewPageWizard = ViewPage.wizard;
                    }
                    if (ViewPageWizard != null) {
                        // read ViewPage.wizard.navigator
                        ViewPageStyle = ViewPageWizard.navigator;
                    }


                    if (ViewPageStyle != null) {
                        // read ViewPage.wizard.navigator.getBackgroundColor()
                        ViewPageStyleBackgroundColor = ViewPageStyle.getBackgroundColor();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    TableModel sections2 = null;
                    LiveData ViewPageOptionsSource = null;

                        if (ViewPage != null) {
                            // read ViewPage.optionsSource.getValue()
                            sections2 = (PreferenceOptionsTable) ViewPage.optionsSource.getValue();
                        }

                    if (sections2 != null) {
                        // read TableModel.sectionsLiveData
                        ViewPageOptionsSource = sections2.sectionsLiveData;
                    }

                    // Registering null when there is no table drops the observer of an earlier
                    // table's sections.
                    updateLiveDataRegistration(0, ViewPageOptionsSource);


                    if (ViewPageOptionsSource != null) {
                        sections = (List) ViewPageOptionsSource.getValue();
                    }
                    else {
                        sections = null;
                    }


                    // The tint colour sits here because it also comes from the table, but it is
                    // refreshed only for a new step or a full refresh (mask 0xc), not for a
                    // sections update.
                    if ((dirtyFlags & 0xcL) != 0) {
                        StyleResolver ViewPageStyle2 = null;
                        if (sections2 != null) {
                            // read TableModel.getStyle()
                            ViewPageStyle2 = sections2.getStyle();
                        }
                        if (ViewPageStyle2 != null) {
                            // read TableModel.getStyle().getThemeColor()
                            sectionsStyleThemeColor = ViewPageStyle2.getThemeColor();
                        }
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData ViewPageLoading = null;

                        if (ViewPage != null) {
                            // read ViewPage.backEnabled, which a step holds true while it loads
                            ViewPageLoading = ViewPage.backEnabled;
                        }

                    updateLiveDataRegistration(1, ViewPageLoading);


                    // read ViewPage.backEnabled.getValue()
                    loadingValue = ViewDataBinding.safeUnbox(ViewPageLoading != null ? (Boolean) ViewPageLoading.getValue() : null);
                }
        }
        // Background and tint follow the step, visibility follows loading (0xe), and the sections
        // follow the sections LiveData (0xd).
        if ((dirtyFlags & 0xcL) != 0) {

            LayoutBindingAdapters.setBackgroundColor(ViewPageStyleBackgroundColor, this.rootLayout);
            BindingPropertiesKt.setProgressTint((ProgressBar) this.mainView, sectionsStyleThemeColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingPropertiesKt.setVisible((ProgressBar) this.mainView, loadingValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ((TableView) this.secondaryView).setSections(sections);
        }
    }
}
