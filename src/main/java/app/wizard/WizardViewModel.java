/*
 * Takes the Wizard parked in the static pendingWizard and clears it. It hands the step that
 * rh.t_2.u0 picks from the active steps to WizardStepViewModel. It then launches
 * LoadDependenciesCoroutine and clears each listed preference on the current user. With no pending
 * wizard, the wizard field is null and none of this happens.
 */
package app.wizard;

import androidx.fragment.app.w0_2;

import ci.Intrinsics;

import app.ui.BaseViewModel;

import app.user.profile.User;

public final class WizardViewModel extends BaseViewModel {
    public static Wizard pendingWizard;
    public final Wizard wizard;

    public WizardViewModel() {
        super(null);
        Wizard wizard = pendingWizard;
        pendingWizard = null;
        if (wizard != null) {
            WizardStep wizardStep = (WizardStep) rh.t_2.u0(wizard.getActiveSteps());
            Intrinsics.g(wizardStep, "page");
            WizardStepViewModel.pendingStep = wizardStep;
        }
        this.wizard = wizard;
        if (wizard != null) {
            w0_2.S(h5.a_2.A(this), null, new LoadDependenciesCoroutine(wizard, null), 3);
            Iterable preferencesToClear = wizard.preferencesToClear;
            if (preferencesToClear != null) {
                for (String str : (Iterable<String>) preferencesToClear) {
                    User user = (User) wizard.preferences.getUserData().getValue();
                    if (user == null) {
                        // A null user skips that key; the loop still goes on to the next one.
                        continue;
                    }
                    user.setPreference(str, null);
                }
            }
        }
    }
}
