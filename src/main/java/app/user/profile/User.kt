/*
 * Wraps one user's profile map and offers typed reads, dotted-path writes, and the analytics
 * events that sync preference changes. Reads resolve "preferences.<path>" or "attributes.<path>"
 * in the mutable map `data`, and most getters try the preference first and fall back to the
 * attribute. Writes change `data["preferences"]` in place through setPreferenceAny, which creates
 * intermediate maps for dotted keys. The setPreferenceAndPrepareSync overloads queue a
 * "userPreferences" set or unset event at once, while setPreferenceAndAddToUpdate only records the
 * key and its type so that prepareUpdateSyncEvents can emit every pending event later. Wizards,
 * consents, dismissed forms, seen alerts and archived conversations are all stored as preferences
 * through these two paths.
 */
package app.user.profile

import app.alerts.AlertButton
import app.alerts.AlertSpec
import analytics.Analytics
import androidx.fragment.app.w0_2
import androidx.lifecycle.a1_2
import app.article.Article2
import app.config.DateUtils2 as DateUtils
import context.ContextNode
import app.forms.FormSuiteInsert
import app.json.JsonValue
import app.json.hasPath
import app.json.mapType
import app.json.moshi
import app.json.selectValue
import app.json.toJson
import app.json.toSortedDeep
import app.profiles.ProfileField
import app.profiles.UserProfile
import rk.l0_2
import table.AnalyticsEvents
import taxonomy.Taxonomy
import app.ui.nullIfEmpty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * `data` is made with toMutableMap, which copies only the top level, so nested maps such as
 * "preferences" are the same objects in rawData and data. Edits inside them therefore show up in
 * toJson as well, but top-level changes to data do not.
 */
class User(val rawData: Map<String, Any?>): UserProfile {
    /**
     * Recorded in keysToSave with each pending key, so that prepareUpdateSyncEvents knows how to
     * encode the value it reads back.
     */
    enum class PreferenceType {
        BOOLEAN,
        STRING,
        LIST
    }

    /**
     * Read once at construction from rawData, so later edits to data never change uid or ruid.
     */
    val uid: String? = selectValue("uid", rawData, true).castTo<String>()

    val ruid: String? = selectValue("ruid", rawData, true).castTo<String>()

    /**
     * Keys written through setPreferenceAndAddToUpdate that have not been synced yet. Because it
     * is a map, writing the same key twice leaves one entry, holding the type of the last write.
     */
    private val keysToSave: MutableMap<String, PreferenceType> by lazy { mutableMapOf() }

    val data: MutableMap<String, Any?> = rawData.toMutableMap()

    /**
     * Serializes rawData, not data; see the class comment for which edits this includes.
     */
    fun toJson(): String {
        return moshi.adapter<Map<String, Any?>>(mapType).toJson(rawData)
    }

    private fun addToKeysToSave(key: String, type: PreferenceType) {
        keysToSave[key] = type
    }

    /**
     * Returns false and queues nothing when no key is pending. Values are read when this runs, not
     * when they were set, so a key written several times produces one event carrying its latest
     * value. The caller must invoke it after the AddToUpdate writes it wants synced.
     */
    suspend fun prepareUpdateSyncEvents(analytics: Analytics): Boolean {
        if (keysToSave.isEmpty())
            return false

        keysToSave.forEach { entry ->
            val value = getPreference(entry.key)

            // A STRING entry with no string value left queues an #unset for the key. Otherwise it
            // queues a #set with the string JSON-encoded; for example key "theme" and value "dark"
            // give {"#set": { "theme": "dark" } }, and that whole text is then passed through
            // toJson.
            when(entry.value) {
                PreferenceType.STRING -> {
                    val strValue = value.castTo<String>(false)
                    val event = if (strValue == null) {
                        AnalyticsEvents.create("\"data\": ${"""{"#unset": [ "${entry.key}" ] }""".toJson()}", table = "userPreferences")
                    } else {
                        AnalyticsEvents.create("\"data\": ${"""{"#set": { "${entry.key}": ${strValue.toJson()} } }""".toJson()}", table = "userPreferences")
                    }

                    analytics.add(event, sync = false)
                }

                // A BOOLEAN entry whose stored value does not read as a boolean queues nothing;
                // unlike the STRING and LIST cases, it sends no #unset.
                PreferenceType.BOOLEAN -> {
                    value.asBoolean()?.let {
                        // the event is built and queued
                        val event = AnalyticsEvents.create("\"data\": ${"""{"#set": { "${entry.key}": ${it} } }""".toJson()}", table = "userPreferences")
                        analytics.add(event, sync = false)
                    }
                }

                // Each list element is encoded on its own with toJson and joined into a JSON
                // array, so ["a","b"] is sent as the text ["a","b"] with quoted elements. A
                // missing list queues an unset instead.
                PreferenceType.LIST -> {
                    val listValue = value.castTo<List<String>>()

                    val event = if (listValue == null) {
                        AnalyticsEvents.instance.unset(entry.key)
                    } else {
                        AnalyticsEvents.instance.set(entry.key, listValue.joinToString(separator = ",", prefix = "[", postfix = "]", transform = { s -> s.toJson() }))
                    }

                    analytics.add(event, sync = false)
                }
            }
        }

        // The pending set is cleared only after every entry has been queued, so a second call
        // returns false until new AddToUpdate writes arrive.
        keysToSave.clear()
        return true
    }

    /**
     * Walks the path one segment at a time and inserts an empty mutable map for any missing
     * segment. For example, path ["app","general"] on an empty map creates map["app"]["general"]
     * and returns that inner map. Any segment that already exists must hold a mutable map, or the
     * cast fails.
     */
    private fun getNestedMapPath(map: MutableMap<String, Any?>, path: List<String>): MutableMap<String, Any?> {
        if (path.isEmpty())
            return map

        val head = path.first()

        if (!map.contains(head))
            map[head] = mutableMapOf<String, Any?>()

        return getNestedMapPath(map[head] as MutableMap<String, Any?>, path.subList(1, path.size))
    }

    /**
     * Writes into data["attributes"] only when the value is non-null, so null never removes an
     * attribute. data must already hold a mutable "attributes" map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setAttribute(field: ProfileField, value: String?) {
        value?.let {
            (data["attributes"] as MutableMap<String, Any?>)[field.propertyName] = it
        }
    }

    /**
     * Stores the field under its propertyName. setFirstName and the other single-field setters all
     * pass through here.
     */
    private fun setPreference(field: ProfileField, value: String?) {
        setPreference(field.propertyName, value)
    }

    fun setPreference(profileKey: String, value: String?) {
        setPreferenceAny(profileKey, value)
    }

    /**
     * A key containing dots is split into a nested path: "app.general.x" with value 5 ends as
     * preferences.app.general.x = 5. A null value removes the last segment instead of storing
     * null. Removal also goes through getNestedMapPath, so it creates any missing parent maps
     * before removing. data["preferences"] must be a mutable map.
     */
    fun setPreferenceAny(profileKey: String, value: Any?) {
        val preferences = data["preferences"] as MutableMap<String, Any?>
        val parts = profileKey.split(".")

        if (value != null) {
            if (parts.size <= 1)
                preferences[profileKey] = value
            else
                getNestedMapPath(preferences, parts.subList(0, parts.size - 1))[parts.last()] = value
        } else {
            if (parts.size <= 1)
                preferences.remove(profileKey)
            else
                getNestedMapPath(preferences, parts.subList(0, parts.size - 1)).remove(parts.last())
        }
    }

    /**
     * For channel 42 the key is "<NOTIFICATIONS_CENTER_KEY>.channels.42", read through the
     * nested-map path that setPreferenceAny builds for dotted keys.
     */
    fun hasNotificationEnabledForChannelId(channelId: Long): Boolean? {
        val key = listOf(NOTIFICATIONS_CENTER_KEY, "channels", channelId.toString()).joinToString(".")
        return getPreference(key).asBoolean()
    }

    /**
     * A non-null value that is already stored, or is already an element of a stored list, is
     * skipped with no event. A null value always removes the key and queues an unset, even if
     * nothing was stored.
     */
    suspend fun setPreferenceAndPrepareSync(analytics: Analytics, profileKey: String, value: String?) {
        if (value != null && hasPreferenceValue(value, profileKey)) {
            return
        }

        setPreference(profileKey, value)

        analytics.add(if (value == null) AnalyticsEvents.instance.unset(profileKey) else AnalyticsEvents.instance.set(profileKey, value.toJson()), false)
    }

    /**
     * Uses the same duplicate check as the immediate variant, but defers the event to
     * prepareUpdateSyncEvents by recording the key as STRING.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: String?) {
        if (value != null) {
            if (hasPreferenceValue(value, key))
                return
        }

        setPreference(key, value)

        addToKeysToSave(key, PreferenceType.STRING)
    }

    /**
     * The Boolean value goes through the Any overload of hasPreferenceValue, which compares the
     * stored value by equality.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: Boolean) {
        if (hasPreferenceValue(value, key)) {
            return
        }

        setPreferenceAny(key, value)
        addToKeysToSave(key, PreferenceType.BOOLEAN)
    }

    /**
     * Stores the Boolean itself rather than its text, and queues the set at once.
     */
    suspend fun setPreferenceAndPrepareSync(analytics: Analytics, profileKey: String, value: Boolean) {
        if (hasPreferenceValue(value, profileKey)) {
            return
        }

        setPreferenceAny(profileKey, value)

        analytics.add(AnalyticsEvents.instance.set(profileKey, value), false)
    }

    /**
     * The number's toString goes into the JSON text unquoted, so 3.5 produces {"#set": { "<key>":
     * 3.5 } }. Null removes the key and queues an unset without the duplicate check.
     */
    suspend fun setPreferenceAndPrepareSync(analytics: Analytics, profileKey: String, value: Number?) {
        if (value != null) {
            if (hasPreferenceValue(value, profileKey))
                return
        }

        setPreferenceAny(profileKey, value)

        val event = if (value == null) {
            AnalyticsEvents.create("\"data\": ${"""{"#unset": [ "$profileKey" ] }""".toJson()}", table = "userPreferences")
        } else {
            AnalyticsEvents.create("\"data\": ${"""{"#set": { "$profileKey": ${value} } }""".toJson()}", table = "userPreferences")
        }

        analytics.add(event, sync = false)
    }

    /**
     * Makes no duplicate check: the list is stored and recorded as LIST on every call, even when
     * it is unchanged.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: List<String>?) {
        setPreferenceAny(key, value)
        addToKeysToSave(key, PreferenceType.LIST)
    }

    /**
     * Callers are the wizard, seen-alert and value-merging helpers. The whole list is sent each
     * time, not the change, so each event carries the full current list.
     */
    private suspend fun setPreferenceAndPrepareSync(analytics: Analytics, profileKey: String, list: List<String>?) {
        setPreferenceAny(profileKey, list)

        val event = if (list == null) {
            AnalyticsEvents.create("\"data\": ${"""{"#unset": [ "$profileKey" ] }""".toJson()}", table = "userPreferences")
        } else {
            val encodedValue = list.joinToString(separator = ",", prefix = "[", postfix = "]", transform = { it.toJson() })
            AnalyticsEvents.create("\"data\": ${"""{"#set": { "$profileKey": ${encodedValue} } }""".toJson()}", table = "userPreferences")
        }

        analytics.add(event, sync = false)
    }

    /**
     * Used by giveConsent for article-based consent. The preference is written in every case; a
     * set event is queued only when a1_2.c0 returns non-null for the map.
     */
    private suspend fun setPreferenceAndPrepareSync(analytics: Analytics, profileKey: String, value: Map<String, Any>?) {
        setPreferenceAny(profileKey, value)

        if (value == null) {
            analytics.add(AnalyticsEvents.instance.unset(profileKey), false)
            return
        }

        a1_2.c0(value)?.let {
            analytics.add(AnalyticsEvents.instance.set(profileKey, it), false)
        }
    }

    /**
     * The path is resolved under "preferences", so dotted paths such as "app.general.x" check
     * nested keys.
     */
    override fun preferenceExists(path: String): Boolean {
        return data.hasPath("preferences.$path")
    }

    override fun attributeExists(path: String): Boolean {
        return data.hasPath("attributes.$path")
    }

    /**
     * Every preference read in this class passes through here, and getPreference(field),
     * getProfileString and the consent and wizard helpers all build on it.
     */
    override fun getPreference(path: String): JsonValue {
        return selectValue("preferences.$path", data, true)
    }

    override fun getAttribute(path: String): JsonValue {
        return selectValue("attributes.$path", data, true)
    }

    /**
     * A non-null preference wins over the attribute for the same key.
     */
    override fun getProfileValue(key: String): Any? {
        return getPreference(key).castTo<Any>(false) ?: getAttribute(key).castTo<Any>(false)
    }

    fun getProfileNumber(key: String): Double? {
        return getPreference(key).castTo<Double>() ?: getAttribute(key).castTo<Double>()
    }

    /**
     * Empty strings count as missing, so a preference stored as "" falls back to the attribute,
     * and if both are empty the result is null.
     */
    fun getProfileString(key: String): String? {
        return getPreference(key).castTo<String>().nullIfEmpty() ?: getAttribute(key).castTo<String>().nullIfEmpty()
    }

    fun getProfileString(field: ProfileField): String? {
        return getPreference(field.propertyName).castTo<String>().nullIfEmpty() ?: getAttribute(field.propertyName).castTo<String>().nullIfEmpty()
    }

    /**
     * Reads the preference only, with no attribute fallback, unlike getProfileString(field).
     */
    fun getPreference(field: ProfileField): String? {
        return getPreference(field.propertyName).castTo<String>().nullIfEmpty()
    }

    /**
     * Looks the attribute up by field.key, whereas the other ProfileField helpers use
     * field.propertyName.
     */
    fun getAttribute(field: ProfileField): JsonValue {
        return getAttribute(field.key)
    }

    /**
     * Parses the stored text as yyyy-MM-dd in UTC, so "1990-04-15" becomes midnight UTC on that
     * day. Text that fails to parse gives null rather than an exception.
     */
    override fun getBirthday(): Date? = getProfileString(ProfileField.DATE_OF_BIRTH)?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(it)
            } catch (ignored: Throwable) { null }
        }

    /**
     * Formats in UTC like the parser, so the day does not shift with the device time zone. The
     * month name follows the device locale, for example "April 15" in English.
     */
    val formattedBirthday: String?
        get() = getBirthday()?.let {
            SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(it)
        }

    /**
     * The birthday is read in UTC but today comes from the device's default zone, and only month
     * and day are compared, so the year is ignored. A 29 February birthday matches only on 29
     * February.
     */
    fun hasBirthdayToday(): Boolean {
        val birthday = getBirthday() ?: return false
        val birth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = birthday }
        val today = Calendar.getInstance()
        return birth.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    }

    val firstName: String?
        get() = getProfileString(ProfileField.FIRST_NAME)

    val middleName: String?
        get() = getProfileString(ProfileField.MIDDLE_NAME)

    val lastName: String?
        get() = getProfileString(ProfileField.LAST_NAME)

    /**
     * When the stored value is a list, this tests membership; otherwise it tests equality. With
     * ["a","b"] stored, the predicate "a" returns true, so the setters skip the write.
     */
    private fun hasPreferenceValue(predicate: Any, field: String): Boolean {
        val preference = getPreference(field)
        val list = preference.castTo<List<Any>>(false)

        return if (list != null) list.contains(predicate)
                else preference.castTo<Any>() == predicate
    }

    /**
     * Overload resolution picks this variant for String arguments; it compares against the stored
     * value read as a String.
     */
    private fun hasPreferenceValue(predicate: String, field: String): Boolean {
        val preference = getPreference(field)
        val list = preference.castTo<List<Any>>(false)

        return if (list != null) list.contains(predicate)
                else preference.castTo<String>() == predicate
    }

    /**
     * An explicit full name wins. Otherwise the non-null name parts are joined with spaces, so
     * "Ann", null, "Lee" gives "Ann Lee", and no parts at all gives "" and then null.
     */
    val fullName: String?
        get() = getProfileString(ProfileField.FULL_NAME) ?: arrayOf(firstName, middleName, lastName).filterNotNull().joinToString(" ").nullIfEmpty()

    val department: String?
        get() = getProfileString(ProfileField.DEPARTMENT)

    val workEmail: String?
        get() = getProfileString(ProfileField.EMAIL)

    val workPhone: String?
        get() = getProfileString(ProfileField.PHONE_WORK)

    val mobilePhone: String?
        get() = getProfileString(ProfileField.PHONE_MOBILE)

    /**
     * Returns the label of the taxonomy entry whose tag equals the stored language. It is null
     * when no language is set or no entry matches.
     */
    fun getVariationLanguageLabel(taxonomy: Taxonomy): String? {
        val languageTag = variationLanguage

        if (languageTag != null) {
            return taxonomy.entriesFor("variationLanguage").find { it.tag == languageTag }?.label
        }

        return null
    }

    val variationLanguage: String?
        get() = getProfileString(ProfileField.VARIATION_LANGUAGE.propertyName)

    /**
     * Both maps drop values that are not strings or are empty. On a map `+` the right side wins
     * for a repeated key, so the preference map overrides attributes: attribute {work: "a"} plus
     * preference {work: "b"} gives {work: "b"}.
     */
    val emailAddresses: Map<String, String>
        get() {
            return getAttribute("email").castTo<Map<String, Any?>>().orEmpty()
                .mapNotNull { (key, value) ->
                    (value as? String).nullIfEmpty()?.let { key to it }
                }.toMap() + getPreference("email").castTo<Map<String, Any?>>().orEmpty()
                .mapNotNull { (key, value) ->
                    (value as? String).nullIfEmpty()?.let { key to it }
                }.toMap()
        }

    /**
     * Built the same way as emailAddresses: preferences override attributes per key, and
     * non-string or empty entries are dropped.
     */
    val phoneNumbers: Map<String, String>
        get() {
            return getAttribute("phone").castTo<Map<String, Any?>>().orEmpty()
                .mapNotNull { (key, value) ->
                    (value as? String).nullIfEmpty()?.let { key to it }
                }.toMap() + getPreference("phone").castTo<Map<String, Any?>>().orEmpty()
                .mapNotNull { (key, value) ->
                    (value as? String).nullIfEmpty()?.let { key to it }
                }.toMap()
        }

    val profileImageUrl: String?
        get() = getProfileString(ProfileField.PICTURE)

    /**
     * Sorting the map deeply first makes the checksum independent of key order, so two profiles
     * with equal content give the same checksum. It covers everything in data, including
     * attributes and any top-level keys.
     */
    fun calculateChecksum(): String? {
        @Suppress("UNCHECKED_CAST")
        return DateUtils.checksumOf((data as Map<String, Any>).toSortedDeep().toString())
    }

    /**
     * Reads the top-level "checksum" entry of data, which can be compared with calculateChecksum.
     */
    val profileChecksum: String?
        get() = selectValue("checksum", data, true).castTo<String>()

    /**
     * True only when the stored list exists and has at least one entry.
     */
    fun hasCompletedAnyWizards(): Boolean {
        val wizards = getPreference(COMPLETED_WIZARDS_KEY).castTo<List<String>>()
        return wizards != null && wizards.isNotEmpty()
    }

    fun hasCompletedWizard(name: String): Boolean {
        return getPreference(COMPLETED_WIZARDS_KEY).castTo<List<String>>()?.contains(name) ?: false
    }

    /**
     * A wizard is appended only once; the full updated list is then stored and queued as a set
     * event.
     */
    suspend fun markWizardAsCompleted(analytics: Analytics, wizard: String) {
        val wizards = getPreference(COMPLETED_WIZARDS_KEY).castTo<List<String>>().orEmpty()

        if (!wizards.contains(wizard)) {
            setPreferenceAndPrepareSync(analytics, COMPLETED_WIZARDS_KEY, wizards + wizard)
        }
    }

    /**
     * The explicit `null as String?` selects the String overload, which removes the key and queues
     * an unset.
     */
    suspend fun resetCompletedWizards(analytics: Analytics) {
        setPreferenceAndPrepareSync(analytics, COMPLETED_WIZARDS_KEY, null as String?)
    }

    val jobTitle: String?
        get() = getProfileString(ProfileField.JOB_TITLE)

    val company: String?
        get() = getProfileString(ProfileField.COMPANY)

    /**
     * These setters change the local preferences only: they queue no event and do not record a key
     * in keysToSave, so the change is not synced unless something else sends it.
     */
    fun setFirstName(value: String?) {
        setPreference(ProfileField.FIRST_NAME, value)
    }

    fun setMiddleName(value: String?) {
        setPreference(ProfileField.MIDDLE_NAME, value)
    }

    fun setLastName(value: String?) {
        setPreference(ProfileField.LAST_NAME, value)
    }

    fun setWorkEmail(value: String?) {
        setPreference(ProfileField.EMAIL, value)
    }

    fun setWorkPhone(value: String?) {
        setPreference(ProfileField.PHONE_WORK, value)
    }

    fun setMobilePhone(value: String?) {
        setPreference(ProfileField.PHONE_MOBILE, value)
    }

    fun setDepartment(value: String?) {
        setPreference(ProfileField.DEPARTMENT, value)
    }

    fun setJobTitle(value: String?) {
        setPreference(ProfileField.JOB_TITLE, value)
    }

    fun setProfileImageUrl(value: String?) {
        setPreference(ProfileField.PICTURE, value)
    }

    fun setCompany(value: String?) {
        setPreference(ProfileField.COMPANY, value)
    }

    /**
     * A single stored string is treated as a one-element list. The result is the predicate items
     * not already present, followed by the existing items minus oldValues. For example, existing
     * [a,b], predicate [c,a] and oldValues [b] give [c] + [a] = [c,a].
     */
    suspend fun updateValuesAndPrepareSync(analytics: Analytics, profileKey: String, predicate: List<String>, oldValues: List<String>) {
        val existingValues = (getPreference(profileKey).castTo<MutableList<String>>() ?: mutableListOf()).also {
            if (it.isEmpty()) {
                getPreference(profileKey).castTo<String>()?.let { value ->
                    it.add(value)
                }
            }
        }

        val commonToRemove = oldValues.intersect(existingValues)
        val mine = predicate.toMutableList()

        mine.removeAll(existingValues)

        val updateValue = mine + existingValues.minus(commonToRemove)

        // The lists are compared as sets, so a change in order or repetition alone neither writes
        // nor queues anything.
        if (updateValue.toSet() != existingValues.toSet()) {
            setPreferenceAndPrepareSync(analytics, profileKey, updateValue)
        }
    }

    /**
     * Same merge as updateValuesAndPrepareSync, but the result is recorded as LIST for a later
     * prepareUpdateSyncEvents instead of being sent at once.
     */
    fun updateValuesAndAddToUpdate(key: String, toAdd: List<String>, toRemove: List<String>) {
        val existingValues = (getPreference(key).castTo<MutableList<String>>() ?: mutableListOf()).also {
            if (it.isEmpty()) {
                getPreference(key).castTo<String>()?.let { value ->
                    it.add(value)
                }
            }
        }

        val commonToRemove = toRemove.intersect(existingValues)
        val mine = toAdd.toMutableList()

        mine.removeAll(existingValues)

        val updateValue = mine + existingValues.minus(commonToRemove)

        if (updateValue.toSet() != existingValues.toSet()) {
            setPreferenceAndAddToUpdate(key, updateValue)
        }
    }

    /**
     * A stored language tag is shown as its language name in the device locale, for example "de"
     * as "German" on an English device; other fields use their plain or composed values.
     */
    fun getFormattedProfileValue(field: ProfileField): String? {
        return when (field) {
            ProfileField.LANGUAGE -> getProfileString(ProfileField.LANGUAGE)?.let { Locale.forLanguageTag(it).displayLanguage }
            ProfileField.FULL_NAME -> fullName
            ProfileField.DATE_OF_BIRTH -> formattedBirthday
            else -> getProfileString(field)
        }
    }

    /**
     * True if the value matches either the preference or the attribute of the same name, using
     * list membership or equality in each.
     */
    fun has(value: String, field: String): Boolean = hasPreferenceValue(value, field) || hasAttributeValue(value, field)

    fun hasAttributeValue(value: String, field: String): Boolean {
        val preference = getAttribute(field)
        val list = preference.castTo<List<Any>>(false)

        return if (list != null) list.contains(value)
        else preference.castTo<String>() == value
    }

    /**
     * The alert title is the stored identifier. Because the function returns early for a title
     * already seen, the message_click event is queued only the first time the alert is marked.
     */
    suspend fun markInAppAlertAsSeen(alert: AlertSpec, button: AlertButton, analytics: Analytics) {
        val previousAlerts = getPreference(SEEN_IN_APP_ALERTS_KEY).castTo<List<String>>().orEmpty()
        val title = alert.title

        if (title in previousAlerts)
            return

        val newAlerts = previousAlerts.toMutableList().also {
            it.add(title)
        }

        setPreferenceAndPrepareSync(analytics, SEEN_IN_APP_ALERTS_KEY, newAlerts)

        // A null button URL is sent as an empty string, so "url" is always present in the event.
        val event = AnalyticsEvents.create("""
            "type": "message_click",
            "item": ${title.toJson()},
            "extra": {
              "label": ${"${button.label}".toJson()},
              "action": ${"${button.action}".toJson()},
              "url": ${"${button.url ?: ""}".toJson()}   
            }
        """.trimIndent(), table = "event")

        analytics.add(event, sync = false)
    }

    /**
     * Matches against the entries markInAppAlertAsSeen stores, which are alert titles.
     */
    fun didSeeInAppAlertId(alertId: String): Boolean {
        val list = getPreference(SEEN_IN_APP_ALERTS_KEY).castTo<List<String>>()
        return list?.contains(alertId) ?: false
    }

    /**
     * displayName is fullName, so any name part, or an explicit full name, allows commenting.
     */
    val canPostComments: Boolean
        get() = displayName != null

    val displayName: String?
        get() = fullName

    /**
     * A form without an index changes nothing. A form that is already dismissed
     * returns without writing.
     */
    suspend fun dismissForm(form: FormSuiteInsert, context: ContextNode) = w0_2.l0(l0_2.c) {
        // The form index is converted to Int so that it matches the Int values that dismissedForms
        // returns.
        val id = form.index?.toInt() ?: return@l0

        val forms = dismissedForms

        if (id in forms)
            return@l0

        val newForms = forms.toMutableList().also {
            it.add(id)
        }
        // The new list is written locally before the event is built, so the event and the stored
        // value hold the same ids.
        setPreferenceAny(DISMISSED_FORMS_KEY, newForms)

        // The list's toString goes straight into the JSON text: [3, 7] becomes "#set": {
        // "dismissedForms": [3, 7] }.
        val event = AnalyticsEvents.create("\"data\": ${"""{"#set": { "$DISMISSED_FORMS_KEY": $newForms } }""".toJson()}", table = "userPreferences")

        // The event goes to the analytics of the given context, not to a separate parameter as in
        // the other sync methods.
        context.analytics.add(event, false)
        // The session state is cast to a MutableLiveData; the cast fails if the object is of
        // another type.
        val liveData = context.inserts.sessionState as androidx.lifecycle.MutableLiveData<Map<String, Any>>
        a1_2.i(liveData, liveData.value) // force data rebind
    }

    val dismissedForms: List<Int>
        get() {
            return getPreference(DISMISSED_FORMS_KEY).castTo<List<Number>>()?.map { it.toDouble().toInt() }.orEmpty()
        }

    /**
     * With an article, this is true when the stored consent object has no timestamp. Without one,
     * it is the negation of gaveConsent for the same key.
     */
    fun consentForKeyIsNull(consentKey: String, consent: Article2?): Boolean {
        return if (consent != null) {
            getPreference(consentKeyForKey(consentKey)).castTo<Map<String, Any>>()?.let { selectValue("timestamp", it, true).castTo<String>() }?.let { Date(it.toLong()) } == null
        } else {
            !gaveConsent(consentKey, consent)
        }
    }

    /**
     * With an article, consent counts only if a timestamp exists and the stored article id and
     * modified date equal the article's current ones, so a newer revision of the article makes an
     * earlier consent invalid. Without an article, any stored timestamp string under the key is
     * enough.
     */
    fun gaveConsent(consentKey: String, consent: Article2?): Boolean {
        if (consent != null) {
            val consentDetails = getPreference(consentKeyForKey(consentKey)).castTo<Map<String, Any>>()
            val consentPref = consentDetails
                    ?.let { selectValue("timestamp", it, true).castTo<String>() }
                    ?.let { Date(it.toLong()) }
            // The id may come back as a Long or as a Double, for example 12.0; the Double is
            // converted to 12 before comparing.
            val articleId = consentDetails?.let { selectValue("article.id", it, true).castTo<Long>() }
                    ?: consentDetails?.let { selectValue("article.id", it, true).castTo<Double>() }?.toLong()
            // Parsed in UTC with the same pattern that giveConsent uses to write it, so an
            // unchanged article compares equal.
            val articleModifiedDate = consentDetails
                    ?.let { selectValue("article.mdate", it, true).castTo<String>() }
                    ?.let {
                        (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                            this.timeZone = TimeZone.getTimeZone("UTC")
                        }).parse(it)
                    }

            if (consentPref == null) {
                return false
            }

            if (articleId == null || articleId != consent.id || articleModifiedDate != consent.mdate)
                return false
        } else {
            if (consentDate(consentKey) == null) {
                return false
            }
        }

        return true
    }

    /**
     * The key becomes "app.<section key>.<name>", and a null name is dropped. The read uses
     * getProfileValue, so an attribute with that path is returned when the preference is absent.
     */
    fun getAppPreference(name: String?, section: FeedSection = FeedSection.GENERAL) = getProfileValue(arrayOf("app", section.key, name).filterNotNull().joinToString("."))

    /**
     * A null value removes the key and queues an unset.
     */
    suspend fun setAppPreference(analytics: Analytics, value: String?, name: String, section: FeedSection = FeedSection.GENERAL) = setPreferenceAndPrepareSync(analytics, arrayOf("app", section.key, name).filterNotNull().joinToString("."), value)

    suspend fun setAppPreference(analytics: Analytics, value: Boolean, name: String, section: FeedSection = FeedSection.GENERAL) = setPreferenceAndPrepareSync(analytics, arrayOf("app", section.key, name).filterNotNull().joinToString("."), value)

    /**
     * Consent entries live under "app.consent.<key>", and an empty key maps to
     * "app.consent.consent". Because CONSENT_KEY contains a dot, they nest inside the same
     * preferences.app tree that getAppPreference uses.
     */
    private fun consentKeyForKey(key: String) = listOf(CONSENT_KEY, key.nullIfEmpty() ?: "consent").joinToString(".")

    /**
     * Simple consent is stored as epoch milliseconds in text; the text must be numeric for toLong.
     */
    private fun consentDate(key: String) = getPreference(consentKeyForKey(key)).castTo<String>()?.let {
        Date(it.toLong())
    }

    /**
     * Conversation "c1" maps to "c1.archived" inside the conversations section, so each
     * conversation gets its own nested map.
     */
    private fun archivedKeyForConversationId(conversationId: String) = "$conversationId.archived"

    /**
     * Any stored value counts as archived, whatever its content.
     */
    fun isConversationMarkedAsArchived(conversationId: String): Boolean {
        return getAppPreference(archivedKeyForConversationId(conversationId), FeedSection.CONVERSATIONS) != null
    }

    /**
     * true stores the current UTC time as yyyy-MM-dd HH:mm:ss; false stores null, which removes
     * the key and queues an unset.
     */
    suspend fun toggleConversationArchivedState(analytics: Analytics, conversationId: String, value: Boolean) {
        val value = if (value) {
            (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }).format(Date())
        } else null

        setAppPreference(analytics, value, archivedKeyForConversationId(conversationId), FeedSection.CONVERSATIONS)
    }

    /**
     * All keys here are relative to the "preferences" map.
     */
    companion object {
        private const val COMPLETED_WIZARDS_KEY = "completedWizards"
        private const val CONSENT_KEY = "app.consent"
        const val DISMISSED_FORMS_KEY = "dismissedForms"
        const val GROUPS_KEY = "groups"
        const val NOTIFICATIONS_CENTER_KEY = "renmetixNotifications"
        const val SEEN_IN_APP_ALERTS_KEY = "seenInAppAlerts"
    }

    /**
     * With an article, this stores {timestamp, article: {id, mdate}} with mdate in UTC, the same
     * shape and format that gaveConsent reads back. Without one, it stores only the current epoch
     * milliseconds as text.
     */
    suspend fun giveConsent(analytics: Analytics, key: String, consent: Article2?) {
        return if (consent != null) {
            val map = mapOf(
                    "id" to consent.id,
                    "mdate" to (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                        this.timeZone = TimeZone.getTimeZone("UTC")
                    }).format(consent.mdate)
            )

            val consentObject = mapOf(
                    "timestamp" to System.currentTimeMillis().toString(),
                    "article" to map
            )

            setPreferenceAndPrepareSync(analytics, consentKeyForKey(key), consentObject)
        } else {
            setPreferenceAndPrepareSync(analytics, consentKeyForKey(key), System.currentTimeMillis().toString())
        }
    }

    /**
     * `null as String?` selects the String overload, so the consent entry is removed and an unset
     * is queued.
     */
    suspend fun revokeConsent(analytics: Analytics, key: String) {
        setPreferenceAndPrepareSync(analytics, consentKeyForKey(key), null as String?)
    }

    /**
     * Removes the list locally, queues an unset through the context's analytics, and then passes
     * the session state through a1_2.i in the same way as dismissForm.
     */
    suspend fun resetDismissedForms(context: ContextNode) {
        w0_2.l0(l0_2.c) {
            setPreference(DISMISSED_FORMS_KEY, null as String?)

            val event = AnalyticsEvents.create("\"data\": ${"""{"#unset": [ "$DISMISSED_FORMS_KEY" ] }""".toJson()}", table = "userPreferences")

            context.analytics.add(event, false)
            val liveData = context.inserts.sessionState as androidx.lifecycle.MutableLiveData<Map<String, Any>>
            a1_2.i(liveData, liveData.value) // force data rebind
        }
    }

    /**
     * The ticket is read from "tickets.<id>" in two shapes: a map holding a "ticket" string, or a
     * plain string. The fallback, getProfileString, also checks the attribute of the same path.
     */
    fun getTicketById(ticketId: String): String? {
        val preference = "tickets.$ticketId"

        return getPreference(preference).castTo<Map<String, Any>>()?.let { selectValue("ticket", it, true).castTo<String>() } ?: getProfileString(preference)
    }

    // Forms the platform has counted as filled in by this user: their ids in the profile's "filledForms" attribute.
    // Stored numbers may come back as Double or Int.
    fun hasFilledForm(formId: Int): Boolean =
        getAttribute("filledForms").castTo<List<Number>>()?.any { it.toDouble().toInt() == formId } ?: false
}
