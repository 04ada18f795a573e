/*
 * Moves a Wizard one step forward while holding its lock, or finishes it when the current step is
 * the last active one. Going forward, it stores the next step both in the wizard and in
 * WizardStepViewModel.pendingStep, then navigates the inner nav host to the step fragment.
 * Finishing pops the outer nav host, marks the wizard completed for the user, and starts a full
 * refresh when the user's checksum differs from the one LoadDependenciesCoroutine recorded and a
 * PreferenceOptionsStep is present.
 */
package app.wizard

import android.view.View
import app.util3.CommonUtils
import util.FragmentUtils
import app.wizard2.PreferenceOptionsStep
import com.renmetix.afklmeventapp.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ForwardNavigationCoroutine(
    private val wizard: Wizard,
    private val view: View,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension run with the given scope as receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.run()

    suspend fun CoroutineScope.run() {
        wizard.locked {
            wizard.currentStep.prepare()
            // If currentStep is not in activeSteps, indexOf gives -1 and the first active step is
            // chosen; from the last step the index runs past the end and yields null, which
            // finishes the wizard.
            val nextStep = wizard.activeSteps.getOrNull(wizard.activeSteps.indexOf(wizard.currentStep) + 1)
            if (nextStep != null) {
                wizard.currentStep = nextStep
                // Set before navigating so the step fragment finds the step waiting when it is
                // created.
                WizardStepViewModel.pendingStep = nextStep
                FragmentUtils.navigate(
                    FragmentUtils.findNavHost(
                        CommonUtils.findComponentActivity(view),
                        R.id.wizard_nav_host_fragment
                    ),
                    R.id.wizardStepFragment,
                    null,
                    14
                )
            } else {
                FragmentUtils.findNavHost(
                    CommonUtils.findComponentActivity(view),
                    R.id.nav_host_fragment
                )
                    .navigateUp()
                wizard.preferences.getUser()?.let { user ->
                    user.markWizardAsCompleted(
                        wizard.preferences.getAnalytics(),
                        wizard.wizardName
                    )
                    // The user is read again after marking completion; a null user or a changed
                    // checksum both differ from the stored one.
                    if (wizard.checksum != wizard.preferences.getUser()?.calculateChecksum()) {
                        if (wizard.steps.any { it is PreferenceOptionsStep }) {
                            // Refresh failures are ignored, so completing the wizard never throws
                            // here.
                            runCatching {
                                wizard.preferences.getCoreModel().initiateFullRefresh(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
