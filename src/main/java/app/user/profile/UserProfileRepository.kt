/*
 * Keeps the signed-in user's profile as JSON in encrypted preferences and shares it through one
 * lazily created MutableLiveData, which is seeded from that cache. saveProfile writes the cache
 * first and updates the LiveData at the end. In between, it starts a background job that mirrors
 * the profile into the contact table and links it to the main profile collection.
 */
package app.user.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.ContactProfile
import app.channel.CollectionProfiles
import app.json.mapType
import app.json.moshi
import app.settings2.EncryptedPreferences
import app.util.updateValue
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserProfileRepository(
    private val prefs: EncryptedPreferences,
    private val database: CoreDatabase,
) {
    private val cacheKey = "userProfile"
    /**
     * Being lazy, the stored profile is read only on first access, and every caller then shares
     * this same LiveData instance.
     */
    private val profileLiveData = lazy {
        MutableLiveData(readCachedProfile())
    }

    fun readCachedProfile(): User? {
        val serialized = prefs.getString(cacheKey, null)
            ?: return null

        // Gives null when nothing is stored or the JSON doesn't parse to a map.
        return moshi.adapter<Map<String, Any?>>(mapType)
            .fromJson(serialized)
            ?.let(::User)
    }

    fun getProfileLiveData(): MutableLiveData<User?> {
        return profileLiveData.value
    }

    /** The signed-in account: the stored profile, null when nobody is signed in. */
    val account: LiveData<User?> get() = getProfileLiveData()

    fun currentAccount(): User? = getProfileLiveData().value

    /**
     * The cache is written before the background job starts, so readCachedProfile returns the new
     * profile even when the database mirroring is skipped.
     */
    fun saveProfile(user: User?) {
        prefs.edit().putString(cacheKey, user?.toJson()).apply()

        GlobalScope.launch(Dispatchers.IO) {
            if (user == null) {
                return@launch
            }

            val uid = user.uid
                ?: return@launch
            // A profile without uid is not mirrored, and ruid falls back to uid.
            val ruid = user.ruid
                ?: uid

            @Suppress("UNCHECKED_CAST")
            val contactProfile = ContactProfile.create(
                uid = uid,
                ruid = ruid,
                content = user.rawData as Map<String, Any>,
                contentJson = null,
                lastUpdated = null,
            )

            // Profiles with no full name are never written to contacts.
            if (contactProfile.fullName.isNullOrBlank()) {
                return@launch
            }

            database.contactDao.updateContact(contactProfile)

            val collections = database.profileCollectionDao.getMain()
            database.collectionProfileDao.insertAll(
                listOf(
                    CollectionProfiles(uid, collections.id)
                )
            )
        }

        // The LiveData is updated right away and doesn't wait for the background database work.
        profileLiveData.value.updateValue(user)
    }
}
