package app.userdata

import app.core.CoreApplicationModel
import app.core.fullRefreshSecondStep
import app.util.AnalyticsUtils

/**
 * Loads the signed-in user's data when the config's profile section is enabled: the user's own
 * profile, then the people-finder connections stored for the user.
 */
class ProfileLoader(private val model: CoreApplicationModel) {

    private val component get() = AnalyticsUtils.getAppComponent(model.applicationContext)

    /** Fetches the user's profile from the platform into the profile store. */
    suspend fun refresh() {
        fullRefreshSecondStep(model)
    }

    /** Updates the stored connections since the collection's last update. */
    suspend fun sync() {
        val profiles = component.pushRegistry
        val connections = profiles.database.profileCollectionDao.getConnections()
        val contactIds = profiles.database.profileDao.getContactIdsByGroup(connections.id).toSet()
        profiles.syncProfiles(contactIds, connections)
    }
}
