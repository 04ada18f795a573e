package app.magazine

import android.util.Log

private suspend fun TimelineBoundaryCallback.onItemAtEndLoaded() {
	// Waits for a running refresh before loading older articles.
	if(refreshJob?.isActive == true) {
		Log.i("Timeline", "onItemAtEndLoaded - Waiting for active refresh to finish")
		refreshJob?.join()
	}

	try {
		val loaded = loadItems()
		context.network().api.clients.articles.load(context.channel, loaded + 24, loaded)
	} catch(throwable: Throwable) {
		Log.w("Timeline", "Failed to load older articles", throwable)
	} finally {
		// Runs even on failure, so loading can be retried.
		isLoading.value = false
	}
}
