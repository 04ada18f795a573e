package app.profiles

import android.util.Log
import androidx.room.withTransaction
import app.article.ContactProfile
import app.article.ProfileCollection
import app.config.RetrofitServiceFactory
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone

class ProfilesClient(
    private val session: PreferencesStore,
    retrofitFactory: RetrofitServiceFactory,
    val database: CoreDatabase
) {

    private val retrofit = ServiceRegistry(retrofitFactory)

    /**
     * The service is looked up on every access. The !! throws when the configuration has no base
     * URL, so callers read it inside their try blocks.
     */
    val service: ProfilesService
        get() = retrofit.get(ProfilesService::class.java, session.configuration.baseUrl!!)

    suspend fun loadProfileByRuid(id: String): ContactProfile? {
        val body = ProfilesRequestBody(
            ruids = listOf(id)
        )
        return try {
            val service = this.service
            service.fetchByRuid(body)?.profiles?.firstOrNull()?.let { profile ->
                ContactProfile.fromProfile(profile, null)
            }
        } catch (e: Throwable) {
            Log.e(
                "ProfilesClient",
                "$id" + "Error loading profile ", e
            )
            null
        }
    }

    suspend fun loadProfileByUid(id: String): ContactProfile? {
        val body = ProfilesRequestBody(
            updateProfiles = listOf(id)
        )
        return try {
            val service = this.service
            service.fetchProfiles(body)?.profiles?.firstOrNull()?.let { profile ->
                ContactProfile.fromProfile(profile, null)
            }
        } catch (e: Throwable) {
            Log.e(
                "ProfilesClient",
                "$id" + "Error loading profile ", e
            )
            null
        }
    }

    private val mutex = Mutex()

    /**
     * Serialises birthday loads and profile syncs so their store transactions never overlap. The
     * Mutex is not reentrant, so a block must not call locked again.
     */
    suspend fun locked(block: suspend () -> Unit) {
        mutex.withLock {
            block.invoke()
        }
    }

    suspend fun loadBirthdays(
        defaultGroup: ProfileCollection
    ) = locked {
        try {
            // Get TZ offset in minutes
            val tzOffset =
                TimeZone.getDefault().getOffset(Date().time) / (60 * 1000)

            // The offset is in minutes and includes daylight saving at the current time. For
            // example, UTC+02:00 gives 7200000 ms, which is sent as 120.
            service.fetchBirthdays(tzOffset)?.let { response ->
                saveProfilesInTransaction(this@ProfilesClient, response, defaultGroup, listOf(), true)
            }
        } catch (e: Throwable) {
            Log.e(
                "ProfilesClient", "Error loading birthdays", e
            )
        }
    }

    suspend fun syncProfiles(
        contactIds: Set<String>,
        defaultGroup: ProfileCollection
    ) = locked {
        // The DAO read and the network call run on the IO dispatcher while the lock is still held.
        withContext(Dispatchers.IO) {

            val currentProfileIds: List<String> = database.profileDao.getContactIdsByGroup(
                defaultGroup.id
            )

            val newContactIds = mutableListOf<String>()
            val updateContactIds = mutableListOf<String>()

            // Contacts already stored in the group are passed on as the old profiles to save. The
            // rest are requested as new.
            contactIds.forEach { contactId ->
                if (currentProfileIds.contains(contactId)) {
                    updateContactIds += contactId
                } else {
                    newContactIds += contactId
                }
            }

            // Ids not stored yet are requested as new, the stored ids are sent for update
            // since the group's last update
            val requestBody = ProfilesRequestBody(
                newProfiles = newContactIds,
                updateProfiles = currentProfileIds,
                sinceDate = defaultGroup.lastUpdated,
            )

            // Failures are logged and swallowed. An exception inside the Room transaction rolls
            // back the whole store update.
            try {
                service.fetchProfiles(requestBody)?.let { response ->
                    saveProfilesInTransaction(
                        this@ProfilesClient,
                        response,
                        defaultGroup,
                        updateContactIds
                    )
                }
            } catch (e: Throwable) {
                Log.e(
                    "ProfilesClient", "Error syncing profiles", e
                )
            }
        }
    }

    companion object {

        suspend fun saveProfilesInTransaction(
            client: ProfilesClient,
            profilesResponse: ProfilesResponse,
            defaultGroup: ProfileCollection,
            oldProfiles: List<String> = listOf(),
            isBirthdays: Boolean = false
        ) {
            // Birthday loads pass an empty old-profile list and set isBirthdays.
            client.database.withTransaction(
                ProfileStoreUpdate(
                    defaultGroup,
                    client,
                    profilesResponse,
                    oldProfiles,
                    isBirthdays
                )
            )

        }
    }
}
