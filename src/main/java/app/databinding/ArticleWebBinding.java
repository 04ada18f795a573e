/*
 * Keeps an article wizard screen in sync with its step model: the web view shows the consent label
 * as HTML, an included consent_item switch binding gets the consent item and theme, the root takes
 * the theme's text background colour, and the progress bar takes the theme colour and a visibility
 * flag. Setting the step, or a change in one of its LiveData values, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose masks they hit. The included switch binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import app.article.bridge.ConsentItem;
import app.layout.LayoutBindingAdapters;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.wizard.Wizard;
import app.wizard2.ArticleWizardStep;

/**
 * Binds an ArticleWizardStep to the web view's HTML, the progress bar, the root background and the
 * included consent_item switch binding.
 */
public final class ArticleWebBinding extends BaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  static {
    String[] layouts = {"consent_item"};
    // Registers the include on the view in slot 0 (the root), so inflating consent_item places its
    // binding in slot 3 of the four slots.
    sIncludes.setIncludes(0, layouts, new int[]{3}, new int[]{R.layout.consent_item});
  }

  // 0x1: toolbar, 0x2: consentItemData, 0x4: consentLabelLive, 0x8: backEnabled, 0x10: wizard step, 0x20: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final ProgressBar progressBar;

  public ArticleWebBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view tree once and returns the four slots that the private
    // constructor casts and stores.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  private ArticleWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Binding 1 is the web view and binding 3 is the included consent switch binding. Slot 2 is the
    // progress bar and slot 0 is the root.
    super(bindingComponent, root, 4, (ArticleWebView) bindings[1], (SwitchSettingBinding) bindings[3]);
    ((ArticleWebView) this.mainView).setTag(null);
    // The consent switch binding is registered as a contained binding of this one, and this step
    // is skipped when slot 3 holds no binding.
    ViewDataBinding containedBinding = (SwitchSettingBinding) this.secondaryView;
    if (containedBinding != null) {
        setContainedBinding(containedBinding);
    }
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Tags that the layout sets for binding lookup are cleared once each view has been mapped.
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    // Storing the binding under R.id.dataBinding lets it be looked up later from the root view.
    root.setTag(R.id.dataBinding, this);
    // Starts with a full rebind so that every view is filled on the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is in every mask below, so a full rebind rewrites all views. The included
        // consent switch is invalidated too, so its own views follow.
        dirtyFlags = 0x20L;
    }
    ((SwitchSettingBinding) secondaryView).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included consent switch counts as pending for this binding.
    if (((SwitchSettingBinding) secondaryView).hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included binding gets the same owner, so its own LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    ((SwitchSettingBinding) secondaryView).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Only variable id 5, the wizard step, is accepted; any other id returns false, which
        // tells the caller the variable is not part of this layout.
        if (5 == variableId) {
            this.model = (ArticleWizardStep) variable;
            synchronized(this) {
                // Bit 0x10 is inside all four masks in executeBindings (0x30, 0x32, 0x34, 0x38),
                // so a new step rewrites the web view, consent switch, colours and progress bar.
                dirtyFlags |= 0x10L;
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
    // fieldId 0 means that every property of the observed value changed
    switch (localFieldId) {
        // Local field ids 1 to 3 match the updateLiveDataRegistration slots used in
        // executeBindings: 1 is the consent item, 2 the consent label and 3 the back flag.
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
        case 2 :
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        case 3 :
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }
    // Unknown local field ids are ignored and report no change.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ArticleWizardStep wizardStep = (ArticleWizardStep) this.model;
    StyleResolver navigator;
    int textBackgroundColor;
    int themeColor;
    ConsentItem consentItem;
    String consentLabel;
    boolean backEnabled;
    boolean consentItemNotNull;

    // Mask 0x3e covers bits 0x2 to 0x20; when none of them is set, every value falls back to null,
    // false or 0 and no view of this layout is written below.
    if ((dirtyFlags & 0x3eL) != 0) {

        // Colours come from the wizard's navigator only when the step changed or on a full rebind;
        // without a navigator both colours are 0.
        if ((dirtyFlags & 0x30L) != 0) {
            if (wizardStep != null) {
                Wizard wizard = wizardStep.wizard;
                navigator = wizard.navigator;
            }
            else {
                navigator = null;
            }
            if (navigator != null) {
                textBackgroundColor = navigator.getTextBackgroundColor();
                themeColor = navigator.getThemeColor();
            }
            else {
                textBackgroundColor = 0;
                themeColor = 0;
            }
        }
        else {
            navigator = null;
            textBackgroundColor = 0;
            themeColor = 0;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData consentItemData = (wizardStep != null) ? wizardStep.consentItemData : null;
            // The included consent switch is shown only while a consent item is present.
            consentItemNotNull = true;
            // Registering the LiveData in slot 1 replaces any earlier observer in that slot, so a
            // later value change reaches onFieldChange as local field 1; a null step registers
            // null.
            updateLiveDataRegistration(1, consentItemData);

                consentItem = (consentItemData != null) ? (ConsentItem) consentItemData.getValue() : null;

                // When the consent LiveData holds null, consentItemNotNull becomes false and the
                // included switch is hidden below while it receives a null view model.
                if (consentItem == null) {
                    consentItemNotNull = false;
                }
        }
        else {
            consentItem = null;
            consentItemNotNull = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData consentLabelLive = (wizardStep != null) ? wizardStep.consentLabelLive : null;
            updateLiveDataRegistration(2, consentLabelLive);

                consentLabel = (consentLabelLive != null) ? (String) consentLabelLive.getValue() : null;
        }
        else {
            consentLabel = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData backEnabledLive = (wizardStep != null) ? wizardStep.backEnabled : null;
            updateLiveDataRegistration(3, backEnabledLive);

                // safeUnbox turns a null value into false, so the progress bar stays hidden until
                // the LiveData holds true.
                backEnabled = ViewDataBinding.safeUnbox((backEnabledLive != null) ? (Boolean) backEnabledLive.getValue() : null);
        }
        else {
            backEnabled = false;
        }
    }
    else {
        consentItem = null;
        navigator = null;
        consentLabel = null;
        backEnabled = false;
        textBackgroundColor = 0;
        themeColor = 0;
        consentItemNotNull = false;
    }

    // A consent label change alone only rewrites the HTML: dirtyFlags 0x4 passes 0x34 but misses
    // 0x30, 0x32 and 0x38.
    if ((dirtyFlags & 0x34L) != 0) {
        ((ArticleWebView) this.mainView).setHtml(consentLabel);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        BindingPropertiesKt.setVisible(((SwitchSettingBinding) this.secondaryView).getRoot(), consentItemNotNull);
        ((SwitchSettingBinding) this.secondaryView).setViewModel(consentItem);
    }
    // Theme values go to the switch, the root background and the progress tint together, so they
    // change only on a new step or a full rebind.
    if ((dirtyFlags & 0x30L) != 0) {
        ((SwitchSettingBinding) this.secondaryView).setTheme(navigator);
        LayoutBindingAdapters.applyBackgroundColor(textBackgroundColor, this.rootLayout);
        BindingPropertiesKt.setProgressTint(this.progressBar, themeColor);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        BindingPropertiesKt.setVisible(this.progressBar, backEnabled);
    }
    // Runs the included switch binding's pending work in this same pass, including the view model
    // and theme just set on it.
    executeBindingsOn(((SwitchSettingBinding) this.secondaryView));
  }
}
