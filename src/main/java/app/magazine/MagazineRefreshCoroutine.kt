package app.magazine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.content.FilteredChannel

/** The magazine's pull to refresh. */
fun MagazineViewModel.onRefresh() { viewModelScope.launch { refresh() } }

private suspend fun MagazineViewModel.refresh() {
	// Failures are swallowed; the refresh is best effort
	runCatching {
		// Filtered channels refresh through the core on IO; other channels with the app's full refresh (events, config, channels).
		if(context.channel is FilteredChannel) {
			val core = context.rootContext.services.app.feedRepository
			val channel = context.channel
			withContext(Dispatchers.IO) { core.refresh(listOf(channel)) }
		} else {
			context.rootContext.services.app.appModel.initiateFullRefresh(false)
		}

		// With no pending ids there are no profiles to sync.
		if(pendingIds.isEmpty()) return@runCatching

		// The main collection is read once and reused by later calls.
		if(!isProfilesMainCollectionInitialized()) {
			profilesMainCollection = context.database.profileCollectionDao().getMain()
		}

		context.rootContext.services.app.pushRegistry.syncProfiles(pendingIds.mapTo(LinkedHashSet()) { it.toString() }, profilesMainCollection)
	}
}
