package content.navigation

import android.view.View
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.forms.FormSuiteInsert
import app.forms.PollInsert2
import app.forms.QuizInsert
import app.forms.SurveyInsert
import app.strings.TextKey
import kotlin.jvm.internal.Ref

/**
 * Opens the form held in formObj.element against rootContext. A null form shows the not-found
 * alert instead.
 */
internal suspend fun openFormWithIdAction(
    formObj: Ref.ObjectRef<FormSuiteInsert?>,
    contentNavigation: ContentNavigation,
    view: View,
) {
    // The dispatch uses enum ordinals, so the declaration order of insertType must stay poll 0,
    // survey 1, quiz 2. Any other ordinal opens nothing and shows no alert.
    formObj.element?.also { form ->
        when (form.insertType.ordinal) {
            //poll
            0 -> {
                contentNavigation.openPoll(
                    form as PollInsert2,
                    contentNavigation.rootContext,
                    view
                )
            }

            //survey
            1 -> {
                contentNavigation.openSurvey(
                    form as SurveyInsert,
                    contentNavigation.rootContext,
                    view
                )
            }

            //quiz
            2 -> {
                contentNavigation.openQuiz(
                    form as QuizInsert,
                    contentNavigation.rootContext,
                    view
                )
            }
        }
    } ?: AlertDialogs.showAlert(
        contentNavigation.dialogHandler,
        AlertParams.AlertParamsFactory.createWithOkConfirm(
            localizedStrings = contentNavigation.localizedStrings,
            titleKey = TextKey.FORM_NOT_FOUND_TITLE,
            txtKey = TextKey.FORM_NOT_FOUND_MESSAGE,
        ),
    )
}
