/*
 * Converts AppPreferences to and from a JSON object with Moshi. Writing emits the ten fields by
 * name in constructor order, each through an adapter resolved once per type when this adapter is
 * built. Reading starts from an all-defaults instance and replaces one field per recognized key
 * with copy. Keys may therefore come in any order or be missing, a repeated key keeps its last
 * value, and unknown keys are skipped.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the stored AppPreferences. Absent keys take the constructor defaults; a null for
 * a non-null field fails.
 */
class AppPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<AppPreferences>() {
    /**
     * selectName returns a name's index here, 0 to 9, matching the when branches in fromJson, or
     * -1 for any other name; the two lists must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resourcesChecksum", "numberOfAppStarts",
        "hasSkippedLogin", "loginFlag", "notificationPermissionRequested", "language", "offlineMode",
        "offlineModeMobile", "magazineConfiguration", "extra")
    /**
     * Shared by resourcesChecksum and language.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resourcesChecksum")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberOfAppStarts")
    /**
     * Shared by all six Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSkippedLogin")
    private val magazineConfigurationAdapter: JsonAdapter<MagazineConfiguration> =
        moshi.adapter(MagazineConfiguration::class.java, emptySet(), "magazineConfiguration")

    override fun toJson(writer: JsonWriter, value: AppPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourcesChecksum")
        nullableStringAdapter.toJson(writer, value.resourcesChecksum)
        writer.name("numberOfAppStarts")
        intAdapter.toJson(writer, value.numberOfAppStarts)
        writer.name("hasSkippedLogin")
        booleanAdapter.toJson(writer, value.hasSkippedLogin)
        writer.name("loginFlag")
        booleanAdapter.toJson(writer, value.loginFlag)
        writer.name("notificationPermissionRequested")
        booleanAdapter.toJson(writer, value.notificationPermissionRequested)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("offlineMode")
        booleanAdapter.toJson(writer, value.offlineMode)
        writer.name("offlineModeMobile")
        booleanAdapter.toJson(writer, value.offlineModeMobile)
        // Written as a nested object by MagazineConfiguration's own adapter.
        writer.name("magazineConfiguration")
        magazineConfigurationAdapter.toJson(writer, value.magazineConfiguration)
        writer.name("extra")
        booleanAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AppPreferences {
        // Mask 1023 (bits 0 to 9) makes every field its default: null strings, 0 for
        // numberOfAppStarts, false flags, and a MagazineConfiguration whose mask 255 takes every
        // endpoint from the system properties.
        var result = AppPreferences(null, 0, false, false, false, null, false, false, null, false, 1023, null)
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(resourcesChecksum = nullableStringAdapter.fromJson(reader))
                // A JSON null fails here instead of keeping the default 0.
                1 -> result = result.copy(numberOfAppStarts = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numberOfAppStarts", "numberOfAppStarts", reader))
                2 -> result = result.copy(hasSkippedLogin = bool("hasSkippedLogin", reader))
                3 -> result = result.copy(loginFlag = bool("loginFlag", reader))
                4 -> result = result.copy(notificationPermissionRequested = bool("notificationPermissionRequested", reader))
                5 -> result = result.copy(language = nullableStringAdapter.fromJson(reader))
                6 -> result = result.copy(offlineMode = bool("offlineMode", reader))
                7 -> result = result.copy(offlineModeMobile = bool("offlineModeMobile", reader))
                // Unlike the defaults constructor, a null here fails rather than falling back to
                // the default configuration.
                8 -> result = result.copy(magazineConfiguration = magazineConfigurationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("magazineConfiguration", "magazineConfiguration", reader))
                9 -> result = result.copy(extra = bool("extra", reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    /**
     * Throws a JsonDataException naming the field and the reader's path when the value is JSON
     * null.
     */
    private fun bool(name: String, reader: JsonReader): Boolean =
        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(name, name, reader)

    override fun toString(): String = "GeneratedJsonAdapter(AppPreferences)"
}
