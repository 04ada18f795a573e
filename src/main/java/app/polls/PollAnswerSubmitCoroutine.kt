/*
 * Checks whether the poll still accepts an answer, and if it doesn't, shows an "already filled in"
 * alert and stops. Otherwise it raises the table's submitting flag, submits the question, shows a
 * thanks alert, refreshes the profile and the schedule, and, unless voting again is shown, swaps
 * in the matching poll insert and reloads the rows. Any failure is logged and reported as an
 * unknown error. The flag is lowered in every case once it has been raised.
 */
package app.polls

import android.util.Log
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.forms.PollInsert2
import app.alerts.AlertParams.AlertParamsFactory
import app.strings.TextKey
import app.livedata.setValueSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Submits the tapped answer of a poll question and reports the outcome in an alert.
class PollAnswerSubmitCoroutine(
    private val table: PollQuestionsTable,
    private val questionId: Int,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so launching this object as a suspend lambda just runs
     * submit.
     */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        // This early return leaves submitting untouched, because the flag is raised only after the
        // check passes.
        if (!table.poll.userCanFillInForm()) {
            // Alerts are always posted on Dispatchers.Main, since submit itself may run on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                AlertDialogs.showAlert(
                    table.context.alertDialogs,
                    AlertParamsFactory.createWithOkConfirm(
                        AlertParams.DEFAULT,
                        table.context.translator,
                        TextKey.FORM_THANKS_TITLE,
                        TextKey.FORM_ALREADY_FILLED_IN_MESSAGE
                    ), null, 4
                )
            }
            return
        }
        // The flag is raised before the try, so the finally block clears it after success and
        // after failure alike.
        table.submitting.setValueSafely(true)
        try {
            table.poll.submit(questionId)
            withContext(Dispatchers.Main) { AlertDialogs.showAlert(
                table.context.alertDialogs,
                AlertParamsFactory.createWithOkConfirm(
                    AlertParams.DEFAULT,
                    table.context.translator,
                    TextKey.FORM_THANKS_TITLE,
                    TextKey.FORM_THANKS_MESSAGE
                ), null, 4
            ) }
            // The user's filled-in forms are reloaded before the schedule, so the poll cell the refreshed schedule
            // rebuilds sees the vote (checkAlreadyCompleted) and shows the results
            runCatching { table.context.sessionStore.profileLoader.refresh() }
            // Unlike the profile refresh, a failure here reaches the catch block and shows the
            // error alert after the thanks alert.
            table.context.sessionStore.refreshSchedule()
            if (!table.showVoteAgain) {
                (table.context.inserts.findMatchingInsert(table.poll) as? PollInsert2)?.let {
                    // When no matching PollInsert2 is found, the current poll is kept and the rows
                    // are reloaded from it.
                    table.poll = it
                }
                table.loadTableItems(true)
            }
        } catch (e: Throwable) {
            // Failures from submit, refreshSchedule, the insert lookup or the reload all end up
            // here.
            Log.e("PollQuestionsTable", "Error submitting answer", e)
            withContext(Dispatchers.Main) {
                AlertDialogs.showAlert(
                    table.context.alertDialogs,
                    AlertParamsFactory.createWithOkConfirm(
                        AlertParams.DEFAULT,
                        table.context.translator,
                        TextKey.UNKNOWN_ERROR_TITLE,
                        TextKey.UNKNOWN_ERROR_MESSAGE
                    ), null, 4
                )
            }
        } finally {
            table.submitting.setValueSafely(false)
        }
    }
}
