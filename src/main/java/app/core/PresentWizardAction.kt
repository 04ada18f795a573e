package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PresentWizardAction(
    private val model: CoreApplicationModel,
    private val wizardId: String?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the wizard for wizardId through the model, which shows it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.showWizard(wizardId)
    }
}
