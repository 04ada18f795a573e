/*
 * Builds an editable table of the current user's profile and writes the edited rows back to the
 * user model. The `sections` LiveData turns each profile emission into `TableSection`s, using
 * section configurations from `DefaultSections`. Those come from the style's sections property or,
 * when it is empty, from a fixed fallback. For each configured field it reads a value from the
 * user, picks a row type by looking up the item's type code in `ROW_TYPE_NAME`, and fills the row.
 * `save()` later reads the selected rows back, uploads a newly chosen picture, and persists the
 * profile only when its checksum changed.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.a1_2
import androidx.lifecycle.map
import app.config.rethrow as executeRethrowing
import app.json.selectValue
import app.profile.detail.ProfileFieldItemConfiguration
import app.profile.detail.ProfileSectionConfiguration
import app.profile.detail.ProfileSectionsProvider
import app.profile.items.BirthdatePickerRow
import app.profile.items.DropdownRow
import app.profile.items.EditKeyNumberValueRow
import app.profile.items.EditKeyValueRow
import app.profile.items.MultilineEditMenuItem
import app.profile.items.ProfilePictureItem
import app.profile.items.ProfilePictureRow
import app.profiles.ProfileField
import app.table.ContentStyle
import app.table.StringTableKey
import app.table.TableModel
import app.table.TableSection
import app.theme2.StyleKey
import media.upload.PlatformImageUploader
import app.ui.nullIfEmpty
import context.RootContext as AppContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * When `syncEnabled` is true, a save that changes the profile also triggers a full session
 * refresh.
 */
class EditUserProfileTable(
    map: Map<String, Any?>,
    key: String,
    context: AppContext,
    private val syncEnabled: Boolean,
) : TableModel(key, context) {
    /**
     * The same object supplies both the section configurations and the content style returned by
     * `getStyle()`.
     */
    @JvmField val sectionSource = DefaultSections(context, map)

    /**
     * Recomputed on every profile emission; a null user yields no sections, so the table stays
     * empty until a profile is available.
     */
    private val sections = context.userProfileRepository.getProfileLiveData().map { user ->
        if (user == null) return@map emptyList()

        sectionSource.getSections().mapNotNull {
            val items = it.fields.mapNotNull { item ->
                val itemKey = item.profileField ?: StringTableKey(item.profilePath)
                val profileField = item.profileField

                // Fetch the value from the user model
                var value: Any? = null
                // Birthday and picture have dedicated getters and other known fields go through
                // `getPreference`; custom paths are read as a Number for number rows, otherwise as
                // a String with empty text turned into null.
                if (profileField != null) {
                    when (profileField) {
                        ProfileField.DATE_OF_BIRTH -> value = user.getBirthday()
                        ProfileField.PICTURE -> value = user.profileImageUrl
                        else -> value = user.getPreference(item.profileField)
                    }
                } else {
                    // `indexOf` finds the type code whose key is "number"; if no code maps to
                    // "number" it returns -1 and no item matches.
                    if (item.tableItemType == ROW_TYPE_NAME.indexOf("number")) {
                        value = user.getPreference(item.profilePath).getAs(Number::class.java, true)
                    } else {
                        value = user.getPreference(item.profilePath).getAs(String::class.java, true).nullIfEmpty()
                    }
                }

                // Determine the display name
                var displayName = profileField?.resolveField(context.stringResolver())
                // If the field yields no localized name, the raw profile path is passed through
                // the translator instead.
                if (displayName == null) {
                    displayName = context.stringResolver().resolve(item.profilePath)
                }

                // Determine the value and the editable value
                var rawValue: String? = null
                // The initial text comes from the attribute by field, then by path, and finally
                // falls back to the display name.
                if (profileField != null) {
                    rawValue = user.getAttribute(profileField).getAs(String::class.java, true).nullIfEmpty()
                }
                if (rawValue == null) {
                    rawValue = user.getAttribute(item.profilePath).getAs(String::class.java, true).nullIfEmpty()
                        ?: displayName
                }

                // A type code of 0 maps to null and reaches the throwing `else` branch, and any
                // code above 6 raises `IndexOutOfBoundsException`; either aborts building every
                // section.
                when (ROW_TYPE_NAME[item.tableItemType]) {
                    "name" -> EditKeyValueRow(itemKey, displayName, rawValue, this, null).also { map ->
                        value?.let {
                            // The label is replaced only when the fetched value is a String, so
                            // any other value type leaves `rawValue` showing.
                            if (it is String) map.label.set(it)
                        }
                    }

                    "textArea" -> MultilineEditMenuItem(itemKey, displayName, rawValue, this, 0).also { map ->
                        value?.let {
                            if (it is String) map.label.set(it)
                        }
                    }

                    "image" -> {
                        // The renderer name chooses the row class; `save()` handles picture
                        // changes only for `ProfilePictureItem`, so `ProfilePictureRow` rows are
                        // skipped there.
                        if (item.renderer == "wizard_picture") {
                            ProfilePictureRow(itemKey, this)
                        } else {
                            ProfilePictureItem(itemKey, this)
                        }
                    }

                    "span" -> null

                    "number" -> EditKeyNumberValueRow(itemKey, displayName, rawValue, this).also { map ->
                        value?.let {
                            // Numbers are shown through `toString()`, so a stored Double 42.0
                            // appears as "42.0".
                            if (it is Number) map.label.set(it.toString())
                        }
                    }

                    "picker" -> BirthdatePickerRow(itemKey, value as Date?, displayName, this)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Sections whose rows are all dropped, for example only "span" items, are omitted
            // entirely.
            if (items.isEmpty()) return@mapNotNull null

            // Title and intro are translated only when configured; otherwise they stay null.
            TableSection(
                items,
                it.title?.let { context.stringResolver().resolve(it) },
                it.intro?.let { context.stringResolver().resolve(it) },
                null, this, false, null
            )
        }
    }

    override fun getSections(): LiveData<List<TableSection>> {
        return sections
    }

    /**
     * `DefaultSections` doubles as the content style for this table.
     */
    override fun getStyle(): ContentStyle {
        return sectionSource
    }

    /**
     * Records the checksum before any writes so that only a real change leads to `saveProfile` and
     * the optional refresh.
     */
    suspend fun save() {
        val user = context.currentUser ?: return
        val checksum = user.calculateChecksum()

        // Only rows reporting `isSelected()` are written; no items or no selected rows means
        // nothing happens.
        val selectedItems = getAllItems()?.filter { it.isSelected() } ?: return
        if (selectedItems.isEmpty()) return

        for (item in selectedItems) {
            val itemKey = item.themeKey

            // Number rows store the label parsed as a Double under the key's string, so
            // unparseable text such as "12a" stores null.
            if (item is EditKeyNumberValueRow) {
                user.setPreferenceAndPrepareSync(context.analytics, itemKey?.key ?: continue, item.label.get()?.toDoubleOrNull())
                continue
            }

            // Apart from number rows, only rows keyed by a `ProfileField` are saved; rows with a
            // path key are skipped.
            val field = itemKey as? ProfileField ?: continue
            // Ordinary fields store the label text unchanged under the field's property name.
            if (field !in listOf(ProfileField.PICTURE, ProfileField.VARIATION_LANGUAGE, ProfileField.DATE_OF_BIRTH)) {
                user.setPreferenceAndPrepareSync(context.analytics, field.propertyName, item.label.get())
                continue
            }

            val values: Any? = when (field) {
                ProfileField.PICTURE -> {
                    // Picture changes come from the `ProfilePictureItem`'s `detailsModel`; any
                    // other row type is skipped.
                    val mediaPicker = (item as? ProfilePictureItem)?.detailsModel ?: continue

                    val imageUri = mediaPicker.imageUri.get()
                    // A chosen image is uploaded, and the "url" value from the response becomes
                    // the new picture; if no URL is obtained, the stored picture is left as it
                    // was.
                    if (imageUri != null) {
                        val components = context.services.app
                        val imageUploader = PlatformImageUploader(components.networkClient, components.platformServices)

                        val result = executeRethrowing {
                            imageUploader.uploadImage(imageUri, components.context, mediaPicker.deleteAfterUpload)
                        }?.let { selectValue("url", it, true).getAs(String::class.java, true) }

                        if (result != null) {
                            user.setPreferenceAndPrepareSync(context.analytics, field.propertyName, result)
                        }
                    } else {
                        // With no new image and no existing cover URL, the picture preference is
                        // set to an empty string; an existing cover leaves it untouched.
                        if (mediaPicker.coverUrl.get() == null) {
                            user.setPreferenceAndPrepareSync(context.analytics, field.propertyName, "")
                        }
                    }
                    continue
                }
                // The language value is the dropdown's selected String; if there is none, the row
                // is skipped, otherwise it is written at the end of the loop.
                ProfileField.VARIATION_LANGUAGE -> {
                    (item as? DropdownRow)?.selectedValue() as? String ?: continue
                }
                ProfileField.DATE_OF_BIRTH -> {
                    val datePicker = (item as? BirthdatePickerRow)
                    // The birthday is written only when the picker reports a change, which avoids
                    // rewriting an unchanged date.
                    if (datePicker?.isDateModified != true) {
                        continue
                    }
                    // Formatted in UTC as yyyy-MM-dd; a cleared date stores null.
                    val date = datePicker.selectedDate?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(it)
                    }
                    user.setPreferenceAndPrepareSync(context.analytics, field.propertyName, date)
                    continue
                }
                else -> {
                    item.label.get()
                }
            }

            // Reached only by the language branch among the special fields; the value is stored
            // under the key's string.
            user.setPreferenceAndPrepareSync(context.analytics, itemKey?.key ?: continue, values as String?)
        }

        // Persists only if the writes altered the checksum; a failing session refresh is swallowed
        // by `runCatching` and does not undo the save.
        if (user.calculateChecksum() != checksum) {
            context.userProfileRepository.saveProfile(user)

            if (syncEnabled) {
                runCatching { context.sessionStore.initiateFullRefresh(false) }
            }
        }
    }

    /**
     * Uses the style's sections property when it is non-empty; otherwise it falls back to fixed
     * sections: picture, "Work", "Personal" and biography.
     */
    inner class DefaultSections(context: AppContext, map: Map<String, Any?>) :
        ProfileSectionsProvider(context, map) {
        override fun getSections(): List<ProfileSectionConfiguration> {
            val items = resolveProperty(StyleKey.SECTIONS).asListOf(Map::class.java)
            return if (items.isNotEmpty()) {
                parseSections(items)
            } else listOf(
                ProfileSectionConfiguration(null, listOf(ProfileFieldItemConfiguration(ProfileField.PICTURE, 0, null, null, 30)), 3),
                ProfileSectionConfiguration(
                    "Work",
                    listOf(
                        ProfileFieldItemConfiguration(ProfileField.JOB_TITLE, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.DEPARTMENT, 0, null, null, 30),
                    ), 2
                ),
                ProfileSectionConfiguration(
                    "Personal",
                    listOf(
                        ProfileFieldItemConfiguration(ProfileField.FIRST_NAME, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.LAST_NAME, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.EMAIL, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.PHONE_WORK, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.PHONE_MOBILE, 0, null, null, 30),
                        ProfileFieldItemConfiguration(ProfileField.DATE_OF_BIRTH, 0, null, null, 30),
                    ), 2
                ),
                ProfileSectionConfiguration(
                    null, listOf(ProfileFieldItemConfiguration(ProfileField.BIOGRAPHY, 0, null, null, 30)), 3
                )
            )
        }
    }
}

/**
 * These helpers route section titles, intros and path names through the context's translator via
 * `localize`.
 */
private fun AppContext.stringResolver() = translator
private fun app.strings.Translator.resolve(text: String) = localize(text)
// Row type keys by table item type code (codes start at 1, see TableItemTypes).
private val ROW_TYPE_NAME = (0..6).map { code -> if (code == 0) null else app.profile.detail.TableItemTypes.key(code) }
