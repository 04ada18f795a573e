/*
 * Leaves a group conversation from the properties table. It marks the conversation removed
 * locally, asks the session's sync queue to remove the current user, then navigates to the
 * leave-group destination. Any failure is logged and shown as a generic error alert. A small class
 * wraps the suspend extension as a suspend function of CoroutineScope so it can be started as a
 * coroutine body.
 */
package app.groupedit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.findNavController
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.config.rethrow as executeRethrowing
import app.strings.TextKey
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FragmentUtils

internal suspend fun EditGroupConversationPropertiesTable.LeaveGroupCoroutine(view: View) = try {
    val authUid = tableContext.getNavigationState()?.uid
    // Without a navigation-state uid, both the local mark and the remote removal are skipped, but
    // navigation still happens.
    if (authUid != null) {
        // Mark the conversation as removed locally before removing the member remotely
        tableContext.getDatabase().conversationDao().insertChannel(conversation.copy(isRemovedByUser = true))

        executeRethrowing {
            tableContext.getSessionStore()
                .syncQueue.removeConversationMembers(listOf(authUid), conversation)
        }
    }
    // This body may be running on a background dispatcher, so the NavController is only used on
    // the main thread.
    withContext(Dispatchers.Main) {
        FragmentUtils.navigate(view.findNavController(), R.id.action_editGroupConversation_leaveGroup,
            Bundle().apply {
                // Uses the parent context when present, otherwise the root context, matching the
                // save path's leave-group navigation.
                val rootContext = tableContext.parent ?: tableContext.getRootContext()
                putParcelable(
                    "navDestinationVariables",
                    NavDestinationVariables(
                        rootContext.toParcelable(),
                        null
                    )
                )
            })
    }
} catch (t: Throwable) {
    // Errors from the database write, the sync call or the navigation all end up here.
    Log.e("ConversationProperties", "Error leaving group", t)
    AlertDialogs.showAlert(
        tableContext.alertDialogs,
        AlertParams.createWithOkConfirm(
            tableContext.translator,
            TextKey.UNKNOWN_ERROR_TITLE,
            TextKey.UNKNOWN_ERROR_MESSAGE,
        ), null, 0
    )
}

/**
 * The coroutine body the leave-group dialog's confirm button starts (ViewClickListener).
 */
class LeaveGroupCoroutine(
    private val table: EditGroupConversationPropertiesTable,
    private val view: View,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension, so starting this class and calling the extension directly behave
     * the same.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        table.LeaveGroupCoroutine(view)
    }
}
