/*
 * Holds one contact's ids, copies of its name and contact fields, and a content string from which
 * all other lookups are served. Lookups go through getData, which builds a map from content once
 * and caches it. They then read the "attributes.<key>" and "preferences.<key>" paths of that map,
 * and the string and number getters try preferences before attributes. create and fromProfile fill
 * the copied fields from the same map that content describes. writeToParcel writes the fields in a
 * fixed order with 0/1 flags before nullable numbers, and ProfileCreator reads them back in that
 * same order.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.c0
import androidx.lifecycle.d0
import app.config.checksum
import app.config.isSameDay
import app.json.JsonValue
import app.json.hasPath
import app.json.selectValue
import app.profiles.ProfileField
import app.profiles.UserProfile
import app.ui.nullIfEmpty
import com.renmetix.androidcore.engine.profiles.json.Profile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class ContactProfile(
    val uid: String,
    val ruid: String,
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val prefix: String?,
    val jobTitle: String?,
    val company: String?,
    val department: String?,
    val picture: String?,
    val phone: String?,
    val email: String?,
    val sort: Int?,
    val sortInitial: Int?,
    val content: String?,
    val lastUpdated: Long?,
): Parcelable, UserProfile
{
    // Declared in the class body, not the constructor, so it is left out of equals, hashCode and
    // copy, and is not parceled. A copy or an unparceled instance starts with null and rebuilds
    // the map on first use.
    private var data: Map<String, Any>? = null

    // Parsed lazily from content and cached.
    private fun getData(): Map<String, Any>
    {
        // When content is null or d0 yields null, an empty map is cached, so later calls do not
        // retry.
        return data
            ?: content?.d0().orEmpty().also {
                data = it
            }
    }

    override fun toString(): String
    {
        // Lists only the constructor properties and leaves out the cached map.
        return "Profile(uid=$uid, ruid=$ruid, fullName=$fullName, firstName=$firstName, " +
                "middleName=$middleName, lastName=$lastName, prefix=$prefix, jobTitle=$jobTitle, " +
                "company=$company, department=$department, picture=$picture, phone=$phone, " +
                "email=$email, sort=$sort, sortInitial=$sortInitial, content=$content, " +
                "lastUpdated=$lastUpdated)"
    }

    override fun describeContents(): Int
    {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(uid)
        out.writeString(ruid)
        out.writeString(fullName)
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(prefix)
        out.writeString(jobTitle)
        out.writeString(company)
        out.writeString(department)
        out.writeString(picture)
        out.writeString(phone)
        out.writeString(email)
        // Each nullable number is written as a flag (1 present, 0 absent) followed by the value
        // only when present. For example, sort=5 writes 1,5 and sort=null writes just 0. The elvis
        // branch runs only for null, because let returns the non-null Unit from writeInt.
        sort?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: {
            out.writeInt(0)
        }()
        sortInitial?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: {
            out.writeInt(0)
        }()
        // content sits between sortInitial and lastUpdated, and ProfileCreator must read it at the
        // same position.
        out.writeString(content)
        lastUpdated?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: {
            out.writeInt(0)
        }()
    }

    fun getAttribute(field: ProfileField): JsonValue
    {
        return attributeValue(field.key, getData())
    }

    override fun getAttribute(key: String): JsonValue
    {
        return attributeValue(key, getData())
    }

    override fun getBirthday(): Date?
    {
        // A missing, empty or unparseable date of birth gives null, because any exception from
        // parse is caught.
        return getProfileString(ProfileField.DATE_OF_BIRTH)?.run {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    // Parsing in UTC pins "1990-03-14" to midnight UTC of that day, so formatting
                    // it in UTC below gives the same calendar date back.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(this)
            } catch (e: Throwable) {
                null
            }
        }
    }

    val basicInfoChecksum: String
        get() {
            // Joins the non-null values with ", " before checksumming. A null field is dropped
            // rather than left blank, so uid "a" and ruid "b" alone give the input "a, b".
            return listOfNotNull(uid, ruid, fullName, picture, jobTitle).joinToString().checksum()
        }

    fun getDiplayName(format: String): String
    {
        var result = format
        // Each token found in format is replaced by that profile string, or by an empty string
        // when it is missing. For example, "prefix lastName" with prefix "Dr" and lastName "Lee"
        // gives "Dr Lee", and "firstName lastName" with only firstName "Ann" gives "Ann ".
        for (it in listOf("firstName", "lastName", "middleName", "prefix")) {
            if (result.contains(it)) {
                val value = getProfileString(it).orEmpty()
                result = result.replace(it, value)
            }
        }
        return result
    }

    val formattedBirthday: String?
        get() {
            val date = getBirthday() ?: return null
            // Uses the device locale for the month name, e.g. 1990-03-14 gives "March 14" in
            // English.
            return SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)
        }

    fun hasBirthdayToday(): Boolean
    {
        return getBirthday()?.let {
            // Only month and day are compared, so the year is ignored and 1990-03-14 matches any
            // 14 March. Birth fields are read in UTC, while today's fields use Calendar's default
            // zone.
            val birth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = it }
            val today = Calendar.getInstance()
            birth.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
        } ?: false
    }

    fun getEmailAddresses(): Map<String, String>
    {
        // Entries with non-string or empty values are dropped, and a non-string key makes the cast
        // throw.
        val emails = getAttribute("email")
            .cast(Map::class.java, false)
            .orEmpty()
            .mapNotNull { (k, v) ->
                val saveK = k as String
                val saveV = v as? String ?: return@mapNotNull null
                saveV.nullIfEmpty()?.let {
                    saveK to it
                }
            }.toMap()
        val prefs = getPreference("email")
            .cast(Map::class.java, false)
            .orEmpty()
            .mapNotNull { (k, v) ->
                val saveK = k as String
                val saveV = v as? String ?: return@mapNotNull null
                saveV.nullIfEmpty()?.let {
                    saveK to it
                }
            }.toMap()
        // With Map plus, a preference entry overwrites an attribute entry under the same key.
        return emails + prefs
    }

    fun getPreference(field: ProfileField): JsonValue
    {
        return preferenceValue(field.key, getData())
    }

    override fun getPreference(key: String): JsonValue
    {
        return preferenceValue(key, getData())
    }

    fun getProfileString(field: ProfileField): String?
    {
        return profileString(field, getData())
    }

    fun getProfileString(field: String): String?
    {
        return profileStringByKey(field, getData())
    }

    override fun getProfileValue(key: String): Any?
    {
        val data = getData()
        // The first non-null of the preference value and then the attribute value is returned.
        return preferenceValue(key, data).cast(Any::class.java, false) ?:
                attributeValue(key, data).cast(Any::class.java, false)
    }

    fun getProfileNumber(field: ProfileField): Number?
    {
        val data = getData()
        // The preference lookup uses field.propertyName, while the attribute lookup uses
        // field.key.
        return preferenceValue(field.propertyName, data).cast(Double::class.java, true) ?:
                attributeValue(field.key, data).cast(Double::class.java, false)
    }

    fun getProfileNumber(field: String): Number?
    {
        val data = getData()
        return preferenceValue(field, data).cast(Double::class.java, true) ?:
                attributeValue(field, data).cast(Double::class.java, false)
    }

    fun getPhoneNumbers(): Map<String, String>
    {
        val numbers = getAttribute("phone")
            .cast(Map::class.java, false)
            .orEmpty()
            .mapNotNull { (k, v) ->
                val saveK = k as String
                val saveV = v as? String ?: return@mapNotNull null
                saveV.nullIfEmpty()?.let {
                    saveK to it
                }
            }.toMap()
        val prefs = getPreference("phone")
            .cast(Map::class.java, false)
            .orEmpty()
            .mapNotNull { (k, v) ->
                val saveK = k as String
                val saveV = v as? String ?: return@mapNotNull null
                saveV.nullIfEmpty()?.let {
                    saveK to it
                }
            }.toMap()
        // Preference numbers overwrite attribute numbers under the same label, as in
        // getEmailAddresses.
        return numbers + prefs
    }

    fun areBasicDetailsEqual(other: ContactProfile): Boolean
    {
        // Compares only uid, fullName and picture, so a change in ruid or jobTitle still counts as
        // equal here, although basicInfoChecksum includes both.
        return uid == other.uid &&
                fullName == other.fullName &&
                picture == other.picture
    }

    override fun attributeExists(key: String): Boolean
    {
        // True when the dotted path is present under attributes, whatever its value.
        return getData().hasPath("attributes.$key")
    }

    val hasPhoneNumbers: Boolean
        get() = getPhoneNumbers().isNotEmpty()

    val hasEmailAddresses: Boolean
        get() = getEmailAddresses().isNotEmpty()

    override fun preferenceExists(key: String): Boolean
    {
        return getData().hasPath("preferences.$key")
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
        @JvmField
        val CREATOR: Parcelable.Creator<ContactProfile> = ProfileCreator()

        fun attributeValue(key: String, data: Map<String, Any>): JsonValue
        {
            // The key is appended to a dotted path, so a key containing dots reaches nested
            // entries.
            return selectValue("attributes.$key", data, true)
        }

        fun preferenceValue(key: String, data: Map<String, Any>): JsonValue
        {
            return selectValue("preferences.$key", data, true)
        }

        fun create(
            uid: String,
            ruid: String,
            content: Map<String, Any>,
            contentJson: String?,
            lastUpdated: Long?
        ): ContactProfile
        {
            // Non-blank parts are joined in the order prefix, first, middle, last. For example,
            // "Dr", "Ann", blank, "Lee" gives "Dr Ann Lee", and no usable parts gives null.
            val fullName = listOf(
                ProfileField.PREFIX,
                ProfileField.FIRST_NAME,
                ProfileField.MIDDLE_NAME,
                ProfileField.LAST_NAME
            )
                .mapNotNull { profileString(it, content).takeUnless { value -> value.isNullOrBlank() } }
                .joinToString(" ")
                .nullIfEmpty()
            val firstName = profileString(ProfileField.FIRST_NAME, content)
            val middleName = profileString(ProfileField.MIDDLE_NAME, content)
            val lastName = profileString(ProfileField.LAST_NAME, content)
            val prefix = profileString(ProfileField.PREFIX, content)
            val jobTitle = profileString(ProfileField.JOB_TITLE, content)
            val company = profileString(ProfileField.COMPANY, content)
            val department = profileString(ProfileField.DEPARTMENT, content)
            val picture = profileString(ProfileField.PICTURE, content)
            // Falls back to the work number only when there is no mobile string or it is empty.
            val phone = profileString(ProfileField.PHONE_MOBILE, content) ?:
                    profileString(ProfileField.PHONE_WORK, content)
            val email = profileString(ProfileField.EMAIL, content)
            return ContactProfile(
                uid = uid,
                ruid = ruid,
                fullName = fullName,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                prefix = prefix,
                jobTitle = jobTitle,
                company = company,
                department = department,
                picture = picture,
                phone = phone,
                email = email,
                sort  = null,
                sortInitial  = null,
                content = contentJson ?: content.c0(),
                lastUpdated = lastUpdated
            )
        }

        fun fromProfile(profileJson: Profile, lastUpdated: Long?): ContactProfile
        {
            // The same raw content is both read into a map for the copied fields and stored
            // verbatim as contentJson.
            val data = profileJson.content.d0().orEmpty()
            return create(
                uid = profileJson.uid,
                ruid = profileJson.ruid,
                content = data,
                contentJson = profileJson.content,
                lastUpdated = lastUpdated
            )
        }

        fun profileString(field: ProfileField, data: Map<String, Any>): String?
        {
            return profileStringByKey(field.propertyName, data)
        }

        // Preferences take precedence over attributes.
        fun profileStringByKey(field: String, data: Map<String, Any>): String?
        {
            // An empty preference string is treated as missing and falls through to the attribute.
            return preferenceValue(field, data).cast(String::class.java, true).nullIfEmpty() ?:
                    attributeValue(field, data).cast(String::class.java, false).nullIfEmpty()
        }
    }

    class ProfileCreator: Parcelable.Creator<ContactProfile>
    {
        override fun createFromParcel(parcel: Parcel): ContactProfile
        {
            // Each read must follow writeToParcel's order exactly, or every later field is
            // misread. Because of the !!, a null uid or ruid throws.
            return ContactProfile(
                uid = parcel.readString()!!,
                ruid = parcel.readString()!!,
                fullName = parcel.readString(),
                firstName = parcel.readString(),
                middleName = parcel.readString(),
                lastName = parcel.readString(),
                prefix = parcel.readString(),
                jobTitle = parcel.readString(),
                company = parcel.readString(),
                department = parcel.readString(),
                picture = parcel.readString(),
                phone = parcel.readString(),
                email = parcel.readString(),
                sort = parcel.readInt().takeIf { it != 0 }?.let {
                    // The value is read only when the flag is non-zero, which matches the flags
                    // written in writeToParcel.
                    parcel.readInt()
                },
                sortInitial = parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt()
                },
                content = parcel.readString(),
                lastUpdated = parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readLong()
                },
            )
        }

        override fun newArray(size: Int): Array<ContactProfile?>
        {
            // Android fills the array after creating it, so it starts with every slot null.
            return arrayOfNulls(size)
        }
    }
}
