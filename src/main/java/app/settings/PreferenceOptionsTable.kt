/*
 * Runs a table of preference checkboxes for the current user, taken from context.navigationState
 * on each call. loadSections turns a config map into sections, each tagged with its
 * PreferenceSettings. Each tap, whether bindItem on a row or bindSections on a section, changes
 * the rows' focused flags. It may then null out listed preferences, and always ends with
 * saveSelections, which writes focused state to the profile, then updateSectionsValid, which
 * recomputes sectionsValid. willDisappear later turns pending profile updates into sync events.
 */
package app.settings

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.json.selectValue
import app.util.updateValue as update
import app.profile.items.CheckBoxRow
import app.strings.TextKey
import app.strings.TextFormatKt
import app.table.TableItem
import app.table.TableModel
import app.table.TableSection
import app.user.profile.User
import context.RootContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * syncOnDisappear allows willDisappear to start a full refresh. clearPreferencesOnChange makes
 * every tap null out the preferences listed under preferencesToClearOnChange.
 */
class PreferenceOptionsTable(
    key: String,
    context: RootContext,
    val syncOnDisappear: Boolean,
    val clearPreferencesOnChange: Boolean
) : TableModel(key, context) {
    /**
     * Starts false and is only changed by updateSectionsValid.
     */
    @JvmField val sectionsValid = MutableLiveData<Boolean>(false)

    /**
     * The cast fails for anything but a CheckBoxRow, and the found section's tag must be
     * PreferenceSettings. When findSection returns null, only the save and validity steps run.
     */
    override fun bindItem(item: TableItem, onView: View, animate: Boolean) {
        item as CheckBoxRow
        val section = findSection(item)
        if (section != null) {
            section.collapsed = false
            val settings = section.tag.let { it as PreferenceSettings }
            // Other sections that share this section's storage key
            val matching = section.tag.let { it as? PreferenceSettings }?.let { sectionSettings ->
                val storageKey = sectionSettings.storageKey
                mutableSections.value?.filter {
                    it != section && (it.tag as? PreferenceSettings)?.storageKey == storageKey
                }
            }

            // The tapped section is handled last, after every other section with the same storage
            // key.
            val sectionItems = (matching ?: emptyList()) + listOf(section)

            for (otherSection in sectionItems) {

                val otherSettings = otherSection.tag.let { it as PreferenceSettings }
                val isSingleSelect = otherSettings.isSingleSelect()

                // Multi-select sections only flip the tapped row, and only in its own section.
                // Other multi-select sections sharing the key keep their rows.
                if (!isSingleSelect && otherSettings.maxSelected != 1) {
                    if (otherSection == section) {
                        item.focused.set(!item.focused.get())
                    }
                } else {
                    // Single-select or max-one sections behave as one radio group across the
                    // shared key. For example, with A and B sharing a key, tapping a row in B
                    // unfocuses every row in A and leaves only that row focused in B.
                    for (checkbox in otherSection.items) {
                        val isChecked = checkbox == item
                        checkbox.focused.set(isChecked)
                    }
                }

            }

            // Each listed preference is set to null. A missing user skips the entry instead of
            // failing.
            if (clearPreferencesOnChange) {
                val toClear = settings.options.selectValue("preferencesToClearOnChange")
                    .asType<List<String>>(false)
                if (!toClear.isNullOrEmpty()) {
                    for (tag in toClear) {
                        val user = context.navigationState ?: continue
                        user.setPreferenceAndAddToUpdate(tag, null as String?)
                    }
                }
            }
        }

        // Runs even when no section was found, so profile and validity always follow the current
        // focused flags.
        saveSelections()
        updateSectionsValid()

    }

    /**
     * Every CheckBoxRow with a focused flag is focused when the section is expanded and unfocused
     * when it is collapsed. Sections sharing the storage key are left untouched here.
     */
    override fun bindSections(section: TableSection, onView: View) {
        val settings = section.tag.let { it as PreferenceSettings }
        for (checkbox in section.items) {
            val isChecked = !section.collapsed
            val checkRow = checkbox as? CheckBoxRow ?: continue
            val focused = checkRow.focused ?: continue
            focused.set(isChecked)
        }

        if (clearPreferencesOnChange) {
            val toClear = settings.options.selectValue("preferencesToClearOnChange")
                .asType<List<String>>(false)
            if (!toClear.isNullOrEmpty()) {
                for (tag in toClear) {
                    val user = context.navigationState ?: continue
                    user.setPreferenceAndAddToUpdate(tag, null as String?)
                }
            }
        }

        saveSelections()
        updateSectionsValid()
    }

    /**
     * prepareUpdateSyncEvents reports whether the profile has changes. A full refresh starts only
     * if it does and syncOnDisappear is set. Any throwable is logged, not rethrown.
     */
    override suspend fun willDisappear() {
        withContext(Dispatchers.IO) {
            try {
                val user = context.navigationState ?: return@withContext
                val hasChanges = user.prepareUpdateSyncEvents(context.analytics)
                if (syncOnDisappear && hasChanges) {
                    context.sessionStore.initiateFullRefresh(false)
                }
            } catch (e: Throwable) {
                Log.e("PreferencesOptionsTable", "Error in willDisappear", e)
            }
        }
    }


    /**
     * A null map or no list under sections returns early and keeps the current sections. Entries
     * whose condition is true for the user become sections. Without a user every section is
     * dropped, the list is empty, and the old sections stay as well.
     */
    fun loadSections(map: Map<String, Any?>?) {
        val newSections = map?.let {
            val options = it.selectValue("sections")
                .asType<List<Map<String, Any?>>>() ?: return@let null
            val preferencesOptions =
                options.filter { context.conditionEvaluator.evaluateWithUser(it.selectValue("condition")) }
                    .map { PreferenceSettings(it) }
            val sections = preferencesOptions.mapNotNull { preferenceOption ->
                val grouped = preferenceOption.isSingleSelect() ||
                        preferenceOption.maxSelected == 1
                // Rows carry the storage key only for single-choice sections; multi-select rows
                // get null.
                val storageKey = if (grouped) preferenceOption.storageKey else null
                val user = context.navigationState ?: return@mapNotNull null
                buildSection(user, preferenceOption, storageKey)
            }

            sections.takeIf { it.isNotEmpty() }

        } ?: return

        mutableSections.update(newSections)
        updateSectionsValid()

    }

    /**
     * Option tags come from a taxonomy when a tag type resolves, otherwise from a plain options
     * string list. Without either, the section has no rows.
     */
    private fun buildSection(
        user: User,
        settings: PreferenceSettings,
        storageKey: String?
    ): TableSection? {

        // A string is used as-is. A map with prefix p and field f yields p_ plus the user's
        // profile value for f. A missing user, prefix, field or profile value leaves tagType null.
        val tagType = settings.options.selectValue("optionsTagType").asType<String>()
            ?: run {
                val user = context.navigationState ?: return@run null
                val tagMap = settings.options.selectValue("optionsTagType")
                    .asType<Map<String, Any?>>()
                val prefix = tagMap?.selectValue("prefix")?.asType<String>()
                val field = if (prefix != null) {
                    tagMap?.selectValue("field")?.asType<String>()
                } else {
                    null
                }
                if (prefix == null || field == null) {
                    return@run null
                }
                user.getProfileString(field)?.let { "${prefix}_$it" }
            }

        // Either source goes through sortIfNeeded on a copied ArrayList.
        val options = if (tagType != null) {
            context.loadTaxonomy()?.entriesFor(tagType)?.map {
                val tag = it.tag
                // The label falls back from the translated "<tag>group." key to the taxonomy
                // label, then to a humanized tag.
                val label = context.translator.lookup("${tag}group.")
                    ?: it.label
                    ?: TextFormatKt.humanize(tag)
                PreferenceOption(tag, label, settings.preference)
            }
        } else {
            settings.options.selectValue("options").asType<List<String>>()
                ?.map {
                    val label = context.translator.lookup("${it}group.")
                        ?: TextFormatKt.humanize(it)
                    PreferenceOption(it, label, settings.preference)
                }
        }
            ?.let { settings.sortIfNeeded(ArrayList(it)) as List<PreferenceOption> }

        val options2 = options?.map {
            // A row starts checked if the user already has the tag for this preference, and is
            // hidden when hasAttributeValue is true for it.
            val isChecked = user.has(it.tag, settings.preference)
            val checkbox = CheckBoxRow(
                storageKey,
                it,
                isChecked,
                this, 0
            )

            val isAssigned = user.hasAttributeValue(it.tag, settings.preference)
            checkbox.visible.set(!isAssigned)
            checkbox
        } ?: emptyList()

        val title = settings.options.selectValue("title").asType<String>()
        val info = settings.options.selectValue("intro").asType<String>()

        val showSelectAllSetting = settings.options.selectValue("showSelectAll")
            ?.asType<Boolean>()
        // Select-all is shown only for non single-select sections with showSelectAll explicitly
        // true.
        val showSelectAll = !settings.isSingleSelect() && (showSelectAllSetting == true)


        val finalSelectAllTitle = settings.options.selectValue("selectAllButtonTitle")
            .asType<String>()
            ?: context.translator.translate(TextKey.ALL)

        val section = TableSection.Factory.create(
            options2,
            title,
            info,
            settings,
            this,
            showSelectAll,
            finalSelectAllTitle
        )

        // Starts collapsed when there are no rows or every row's checked flag is set.
        section.collapsed = options2.isEmpty() || options2.all { it.checked.get() }

        return section
    }


    /**
     * Without a user it logs and writes nothing. Otherwise the profile is persisted only if its
     * checksum differs before and after the updates.
     */
    fun saveSelections() {
        val user = context.navigationState

        if (user == null) {
            Log.e("PreferenceOptionsTable", "User profile not found")
            return
        }

        val checksumA = user.calculateChecksum()

        // Sections sharing a storage key are written as one preference
        val sections = mutableSections.value?.groupBy {
            val preferencesSettings = it.tag as? PreferenceSettings
            preferencesSettings?.storageKey
        }

        if (sections != null) {
            for ((_, groupSections) in sections) {

                // The first section of a group supplies the preference and mode, while rows from
                // all its sections are pooled. For example, rows a and b here plus c in a second
                // section, with a and c focused, give selected [a, c] and unselected [b].
                val section = groupSections.firstOrNull() ?: continue
                val preferencesSettings = section.tag.let { it as? PreferenceSettings } ?: continue

                val selectedItems = ArrayList<String>()
                val unselectedItems = ArrayList<String>()
                val items = ArrayList<TableItem>()
                groupSections.flatMapTo(items) { it.items }
                for (item in items) {
                    val checkRow = item as? CheckBoxRow ?: continue
                    val option = checkRow.checkable ?: continue
                    if (item.focused.get()) {
                        selectedItems.add(option.tag)
                    } else {
                        unselectedItems.add(option.tag)
                    }
                }

                val isEditable = preferencesSettings.options
                    .selectValue("storeInArray")
                    .asType<Boolean>()

                // Single-select without storeInArray stores only the first selected tag (a in the
                // example), or null when nothing is focused. Every other case passes both lists.
                if (preferencesSettings.isSingleSelect() && isEditable != true) {
                    user.setPreferenceAndAddToUpdate(
                        preferencesSettings.preference,
                        selectedItems.firstOrNull()
                    )
                } else {
                    user.updateValuesAndAddToUpdate(
                        preferencesSettings.preference,
                        selectedItems,
                        unselectedItems
                    )
                }

            }
        }

        val checksumB = context.navigationState?.calculateChecksum()
        if (checksumA != checksumB) {
            context.userProfileRepository.saveProfile(user)
        }
    }

    /**
     * One validity flag is kept per storage key. The last section evaluated for a key overwrites
     * earlier ones, and sectionsValid becomes true only if every flag is true. A null section list
     * leaves sectionsValid as it was.
     */
    fun updateSectionsValid() {
        val sections = mutableSections.value ?: return

        val sectionValidity = mutableMapOf<String?, Boolean>()
        val settingsNeedingValidation = mutableMapOf<String?, Int>()
        for (section in sections) {
            val preferencesSettings = section.tag.let { it as? PreferenceSettings } ?: continue
            val minSelected = preferencesSettings.options.selectValue("minSelected").asInt()

            // Sections with none of these rules are always valid.
            val needsValidation =
                preferencesSettings.isSingleSelect() || minSelected != null || preferencesSettings.maxSelected != null

            var isValid = true

            if (needsValidation) {

                var selectedCount = 0
                for (item in section.items) {
                    if ((item as? CheckBoxRow)?.focused?.get() == true) {
                        // The key's entry becomes 1 once any section with that key, up to this
                        // one, has a focused row, and it stays 1.
                        selectedCount++
                        settingsNeedingValidation[preferencesSettings.storageKey] =
                            settingsNeedingValidation[preferencesSettings.storageKey] ?: 1
                    }
                }

                // This fails only while no focused row has been seen for the key, so two focused
                // rows here still pass; only maxSelected rejects them.
                if (preferencesSettings.isSingleSelect() && selectedCount != 1) {
                    if (settingsNeedingValidation[preferencesSettings.storageKey] != 1) {
                        isValid = false
                    }
                }
                if (minSelected != null && selectedCount < minSelected) {
                    isValid = false
                }
                if (preferencesSettings.maxSelected != null && selectedCount > preferencesSettings.maxSelected!!) {
                    isValid = false
                }
            }

            sectionValidity[preferencesSettings.storageKey] = isValid
        }

        // With no tagged sections there is nothing to check, so the table counts as valid.
        if (sectionValidity.isEmpty()) {
            sectionsValid.update(true)
            return
        }

        val isValid = sectionValidity.values
            .all { it }

        sectionsValid.update(isValid)

    }
}
