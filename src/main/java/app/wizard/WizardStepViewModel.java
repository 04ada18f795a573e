/*
 * Takes the step parked in the static pendingStep and clears it. It throws IllegalStateException
 * when none was set, so each new instance needs a fresh hand-off.
 */
package app.wizard;

import app.ui.BaseViewModel;

public final class WizardStepViewModel extends BaseViewModel {
    public static WizardStep pendingStep;
    public final WizardStep step;

    public WizardStepViewModel() {
        super(null);
        WizardStep wizardStep = pendingStep;
        if (wizardStep != null) {
            pendingStep = null;
            this.step = wizardStep;
        } else {
            throw new IllegalStateException("No wizard step to show".toString());
        }
    }
}
