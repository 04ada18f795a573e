/*
 * Loads the main profile collection once if it is not yet set, then passes the pending ids to the
 * push registry's profile sync.
 */
package app.magazine

private suspend fun MagazineViewModel.syncProfiles() {

	if(!isProfilesMainCollectionInitialized()) {
		profilesMainCollection = context.database.profileCollectionDao().getMain()
	}

	context.rootContext.services.app.pushRegistry.syncProfiles(pendingIds.mapTo(LinkedHashSet()) { it.toString() }, profilesMainCollection)
}
