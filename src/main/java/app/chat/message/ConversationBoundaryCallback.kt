/*
 * Paged-list boundary callback that fetches conversation messages through the session store's sync
 * queue when the list is empty or reaches its end. onZeroItemsLoaded starts a refresh job, and
 * onItemAtEndLoaded loads older messages, first waiting for that job if it is still running. Two
 * LiveData flags report each load while it runs and are cleared in finally blocks, so they reset
 * even when a load fails.
 */
package app.chat.message

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.config.rethrow as executeRethrowing
import app.util.updateValue
import app.grid2.CellItem
import context.ConversationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationBoundaryCallback(
    private val context: ConversationContext,
    private val scope: CoroutineScope,
    private val pageSize: Int,
) : PagedList.BoundaryCallback<CellItem>() {


    val initialLoading = MutableLiveData(false)
    val endLoading = MutableLiveData(false)

    private val repository = context.sessionStore.syncQueue
    private var refreshJob: Job? = null

    override fun onZeroItemsLoaded() {
        // Repeated empty-list signals are ignored while a refresh is active, so at most one
        // refresh job is tracked at a time.
        if (refreshJob?.isActive == true) return
        initialLoading.updateValue(true)
        refreshJob = scope.launch(scope.coroutineContext + Dispatchers.IO) {
            try {
                executeRethrowing {
                    repository.refreshConversationMessages(context.conversation, pageSize)
                }
            } catch (ex: Throwable) {
                Log.e("ConversationModel", "Failed to refresh messages", ex)
            } finally {
                initialLoading.updateValue(false)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: CellItem) {
        endLoading.updateValue(true)
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            var wasRefreshed = false
            // Once a refresh has been awaited, the older-messages cursor is the stored last sync
            // date rather than the end item's creation date.
            if (refreshJob?.isActive == true) {
                Log.i("ConversationModel", "onItemAtEndLoaded - Waiting for active refresh to finish")
                refreshJob?.join()
                wasRefreshed = true
            }
            try {
                var dateFrom: Long?
                val item = itemAtEnd as? ConversationMessageItem ?: return@launch
                if (wasRefreshed) {
                    dateFrom = context.database.messageDao.getLastSyncDate(context.conversation.id)?.time
                } else {
                    dateFrom = item.message.cdate?.time
                }

                executeRethrowing {
                    repository.loadOlderConversationMessages(context.conversation, dateFrom, pageSize)
                }
            } catch (ex: Throwable) {
                Log.e("ConversationModel", "Failed to load older messages", ex)
            } finally {
                endLoading.updateValue(false)
            }
        }
    }
}
