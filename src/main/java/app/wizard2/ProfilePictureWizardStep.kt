/*
 * A wizard step that saves the user's chosen profile picture while it prepares. The saver is built
 * lazily from PictureStepSource. During the save, back is enabled and next is disabled, and
 * afterwards back is disabled and next enabled whatever the outcome. Failures other than
 * cancellation show a translated alert.
 */
package app.wizard2

import android.util.Log
import app.alerts.AlertParams
import app.profile.items.TitleTextItem
import app.strings.TextKey
import app.wizard.StepType
import app.wizard.WizardStep
import com.renmetix.afklmeventapp.R
import context.RootContext
import java.util.concurrent.CancellationException

internal class ProfilePictureWizardStep(
    rootContext: RootContext,
    params: Map<String, Any>?
) : WizardStep(rootContext, params) {

    override fun getLayoutId() = R.layout.wizard_profile_picker_step

    /**
     * If the source returns another type, the cast throws on first access inside prepare, where it
     * is handled as a save error.
     */
    @JvmField val imageSaverLazy = lazy {
        PictureStepSource(params, this, rootContext).invoke() as app.settings.EditUserProfileTable
    }

    override fun getStepTypes() = listOf(StepType.PROFILE)

    init {
        TitleTextItem(rootContext)
    }

    override suspend fun prepare() {
        // Proceeds only when backEnabled is exactly false; since it is set true during a save, a
        // second call made while a save is running returns at once.
        if (backEnabled.value != false) return
        nextEnabled.value = false
        fun showBackAndNext() {
            backEnabled.value = false
            nextEnabled.value = true
        }
        try {
            backEnabled.value = true
            val imageSource = imageSaverLazy.value
            imageSource.save()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("ProfileWizardStep", "Error saving image", e)
            val dialogs = environment.alertDialogs
            val translator = environment.translator
            // The message prefers the cause's text, then the exception's own text, then a
            // translated generic message.
            val message = e.cause?.localizedMessage
                ?: e.localizedMessage
                ?: translator.translate(TextKey.UNKNOWN_ERROR_MESSAGE)
            app.alerts.AlertDialogs.showAlert(dialogs,
                AlertParams(
                    translator.translate(TextKey.UNKNOWN_ERROR_TITLE),
                    message,
                    translator.translate(TextKey.OK),
                    null, false
                )
            , null, 4)
        } finally {
            // This runs on success, failure and cancellation, so the step is never left with next
            // disabled.
            showBackAndNext()
        }
    }

}
