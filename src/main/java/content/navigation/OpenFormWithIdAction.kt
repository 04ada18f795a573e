/*
 * Opens the form held in the ref with the content navigation's poll, survey or quiz screen, rooted
 * at the root context. An empty ref shows a form-not-found alert through the navigation's dialog
 * handler and localized strings.
 */
package content.navigation

import android.view.View
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.forms.FormSuiteInsert
import app.forms.PollInsert2
import app.forms.QuizForm
import app.forms.ResultsSections
import app.strings.TextKey
import kotlin.jvm.internal.Ref

internal suspend fun openFormWithIdAction(
    formObj: Ref.ObjectRef<FormSuiteInsert?>,
    contentNavigation: ContentNavigation,
    view: View,
) {
    // The dispatch uses the insertType codes: poll 1, survey 2, quiz 3. Any other code opens
    // nothing and shows no alert.
    formObj.element?.also { form ->
        when (form.insertType) {
            //poll
            1 -> {
                // Each branch casts the form to the class for its code. If the object's class does
                // not fit its code, the cast throws ClassCastException to the caller.
                contentNavigation.openPoll(
                    form as PollInsert2,
                    contentNavigation.rootContext,
                    view
                )
            }

            //survey
            2 -> {
                contentNavigation.openSurvey(
                    form as ResultsSections,
                    contentNavigation.rootContext,
                    view
                )
            }

            //quiz
            3 -> {
                contentNavigation.openQuiz(
                    form as QuizForm,
                    contentNavigation.rootContext,
                    view
                )
            }
        }
    } ?: AlertDialogs.showAlert(
        contentNavigation.dialogHandler,
        AlertParams.createWithOkConfirm(
            contentNavigation.localizedStrings,
            TextKey.FORM_NOT_FOUND_TITLE,
            TextKey.FORM_NOT_FOUND_MESSAGE,
        ),
        null, 4
    )
}
