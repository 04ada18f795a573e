/*
 * Acts as a paging boundary callback for one channel's timeline. Reaching the last loaded item
 * runs loadItems on an IO dispatcher, and an empty list starts a repository refresh of the
 * channel. isLoadingMore and isRefreshing are posted false when their load ends.
 */
package app.magazine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import androidx.paging.PagedList
import app.grid2.CellItem
import context.ChannelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimelineBoundaryCallback(
  val context: ChannelContext,
  val loadItems: suspend () -> Int,
  private val scope: CoroutineScope
) : PagedList.BoundaryCallback<CellItem>() {
  var isRefreshing = MutableLiveData(false)
  var isLoadingMore = MutableLiveData(false)
  var loadJob: Job? = null

  override fun onItemAtEndLoaded(itemAtEnd: CellItem) {
    Log.i("Timeline", "Scrolled to end. Will load more articles.")
    a1_2.i(isLoadingMore, true)
    scope.launch(scope.coroutineContext + Dispatchers.IO) {
      try {
        loadItems()
      } catch (e: Throwable) {
        Log.w("Timeline", "Failed to load more items", e)
      }
      // This runs whether loadItems returned or threw, because the catch takes every Throwable. No
      // job check is made here, so each end-of-list event starts its own load.
      isLoadingMore.postValue(false)
    }
  }

  override fun onZeroItemsLoaded() {
    // Only one refresh at a time
    if (loadJob?.isActive == true) return
    a1_2.i(isRefreshing, true)
    // Keeping the Job is what lets the isActive check skip a second refresh while this one runs. A
    // finished or cancelled job lets the next empty load start a new refresh.
    loadJob = scope.launch(scope.coroutineContext + Dispatchers.IO) {
      try {
        context
          .rootContext.services.app.feedRepository.refresh(listOf(context.channel))
      } catch (e: Throwable) {
        Log.w("Timeline", "Failed to refresh", e)
      } finally {
        // Placed in finally so the flag is posted false even when refresh throws or the coroutine
        // is cancelled. postValue is used because this runs off the main thread.
        isRefreshing.postValue(false)
      }
    }
  }
}
