package app.settings

import app.alerts.AlertParams
import android.view.View
import androidx.navigation.findNavController
import app.strings.TextKey

suspend fun saveButtonHandler(viewModel: EditUserProfileViewModel, view: View) {
    viewModel.loading.j(true)
    // saveAll runs outside the try, so only storage and navigation failures reach the alert below.
    viewModel.saveAll()

    try {
        viewModel.storage.save()
        view.findNavController().o()
    } catch (err: Throwable) {
        // The message prefers the cause's text, then the error's own, then the generic translated
        // message.
        viewModel.context.run {
            alerts().showAlert(
                AlertParams(
                    localizer().translate(TextKey.UNKNOWN_ERROR_TITLE),
                    err.cause?.localizedMessage
                        ?: err.localizedMessage
                        ?: localizer().translate(
                            TextKey.UNKNOWN_ERROR_MESSAGE
                        ),
                    localizer().translate(TextKey.OK),
                    null,
                ),
            )
        }
        viewModel.updateButton(viewModel.saveButton)
        viewModel.loading.j(false)
    }
}
