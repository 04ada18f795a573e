/*
 * Runs the save of the edit-profile screen: loading is passed true, saveAll and storage.save run
 * in turn, and the screen navigates up on success. SaveButtonCoroutine only forwards its view
 * model and view to saveButtonHandler as a coroutine body.
 */
package app.settings

import app.alerts.AlertDialogs
import app.alerts.AlertParams
import android.view.View
import androidx.navigation.findNavController
import app.strings.TextKey
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveButtonHandler(viewModel: PreferencesEditorViewModel, view: View) {
    viewModel.loading.j(true)
    viewModel.saveAll()

    try {
        viewModel.storage.save()
        view.findNavController().navigateUp()
    } catch (err: Throwable) {
        viewModel.context.run {
            // The alert text prefers the cause's localized message, then the error's own, then the
            // translated unknown-error message.
            AlertDialogs.showAlert(alertDialogs,
                AlertParams(
                    translator.translate(TextKey.UNKNOWN_ERROR_TITLE),
                    err.cause?.localizedMessage
                        ?: err.localizedMessage
                        ?: translator.translate(
                            TextKey.UNKNOWN_ERROR_MESSAGE
                        ),
                    translator.translate(TextKey.OK),
                    null, false
                ), null, 4
            )
        }
        viewModel.saveAll(viewModel.saveButton)
        // Only a failure passes false here, because a success leaves the screen instead.
        viewModel.loading.j(false)
    }
}

/** The coroutine body of the edit-profile screen's save button. */
class SaveButtonCoroutine(
    private val viewModel: PreferencesEditorViewModel,
    private val view: View,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveButtonHandler(viewModel, view)
}
