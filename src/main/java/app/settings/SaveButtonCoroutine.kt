package app.settings

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of the edit-profile screen's save button. */
class SaveButtonCoroutine(
    private val viewModel: PreferencesEditorViewModel,
    private val view: View,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveButtonHandler(viewModel, view)
}
