package app.magazine

private suspend fun MagazineViewModel.syncProfiles() {

	// The main collection is read on first use; failures reach the caller.
	if(!this::profilesMainCollection.isInitialized) {
		profilesMainCollection = context.database().profileCollectionDao().getMain()
	}

	context.network().api.clients.profiles.syncProfiles(pendingIds, profilesMainCollection)
}
