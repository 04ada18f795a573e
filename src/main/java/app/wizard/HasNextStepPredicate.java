/*
 * Returns true when rh.t_2.x0 yields null for the index after the wizard's current step in its
 * active steps. The Boolean argument is unboxed and otherwise ignored.
 */
package app.wizard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class HasNextStepPredicate extends Lambda implements Function1 {
    public final Wizard wizard;

    public HasNextStepPredicate(Wizard wizard) {
        super(1);
        this.wizard = wizard;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean isLastStep;
        ((Boolean) obj).booleanValue();
        Wizard wizard = this.wizard;
        ArrayList activeSteps = wizard.getActiveSteps();
        WizardStep wizardStep = wizard.currentStep;
        // If currentStep is not in the list, indexOf gives -1 and index 0 is looked up.
        if (((WizardStep) rh.t_2.x0(wizard.getActiveSteps().indexOf(wizardStep) + 1, activeSteps)) == null) {
            isLastStep = true;
        } else {
            isLastStep = false;
        }
        return Boolean.valueOf(isLastStep);
    }
}
