/*
 * Shows an alert with the translated unknown-error title and message and a single OK confirmation,
 * using the view model's alert dialogs.
 */
package app.messenger

import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.strings.TextKey

class ShowUnknownErrorLambda(private val viewModel: ConversationViewModel) {
    suspend fun run() {
        AlertDialogs.showAlert(
            viewModel.appContext.alertDialogs,
            AlertParams.AlertParamsFactory.createWithOkConfirm(
                AlertParams.DEFAULT,
                viewModel.appContext.translator,
                TextKey.UNKNOWN_ERROR_TITLE,
                TextKey.UNKNOWN_ERROR_MESSAGE
            ), null, 0
        )
    }
}
