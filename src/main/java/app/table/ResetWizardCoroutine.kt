package app.table

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun WizardSettingsPage.resetWizards() {
    // With no user, nothing is reset.
    context.navigationState?.resetCompletedWizards(context.analytics)
}

/**
 * The reset button's coroutine body, which ResetButtonHandler starts.
 */
class ResetWizardsCoroutine(private val page: WizardSettingsPage, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = page.resetWizards()
}
