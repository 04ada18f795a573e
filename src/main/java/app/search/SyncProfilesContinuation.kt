/*
 * Syncs profiles through the root profile client. The main profile collection is first loaded from
 * the database if the view model lacks it, and then passed as the request shards along with the
 * active requests.
 */
package app.search

class SyncProfilesContinuation(
    private val viewModel: SearchPageViewModel
) {
    suspend operator fun invoke() {
        if (!viewModel.isProfilesMainCollectionInitialized()) {
            viewModel.profilesMainCollection = viewModel.repository.database.profileCollectionDao().getMain()
        }
        val profilesClient = viewModel.repository.rootContext.profileContext.parent.profilesClient
        with(viewModel) {
            profilesClient.syncProfiles(
                activeRequests = activeRequests,
                requestShards = profilesMainCollection
            )
        }
    }
}
