/*
 * Loads older articles when paging reaches the end. It first waits for any active load job, then
 * asks the feed repository for 24 items past the loaded count. It always clears the loading flag.
 */
package app.magazine

import android.util.Log

internal suspend fun TimelineBoundaryCallback.onItemAtEndLoaded() {
	if(loadJob?.isActive == true) {
		Log.i("Timeline", "onItemAtEndLoaded - Waiting for active refresh to finish")
		loadJob?.join()
	}

	try {
		val loaded = loadItems()
		context.rootContext.services.app.feedRepository.load(context.channel, loaded + 24, loaded)
	} catch(throwable: Throwable) {
		Log.w("Timeline", "Failed to load older articles", throwable)
	} finally {
		isLoadingMore.postValue(false)
	}
}
