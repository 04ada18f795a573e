/*
 * Converts a MagazineConfiguration to and from a JSON object of eight string entries, keyed by the
 * names array. toJson writes every field in that order, and fromJson accepts keys in any order,
 * matching them through options built from the same array. fromJson records which keys it saw, so
 * an explicit JSON null replaces a value while an absent key does not.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the stored endpoints. A key absent from the stored JSON takes the constructor
 * default (the current setting).
 */
class MagazineConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineConfiguration>() {
    /**
     * Positions here are the indices fromJson uses, and they must match the order of values in
     * toJson.
     */
    private val names = arrayOf("baseUrl", "loginUrl", "proxyUrl", "socialUrl", "socketUrl", "discoveryUrl", "magazine", "iz")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    /**
     * Every field is a nullable String, so one adapter serves all eight.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

    override fun toJson(writer: JsonWriter, value: MagazineConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val values = arrayOf(value.baseUrl, value.loginUrl, value.proxyUrl, value.socialUrl, value.socketUrl,
            value.discoveryUrl, value.magazine, value.iz)
        writer.beginObject()
        for (i in names.indices) {
            writer.name(names[i])
            nullableStringAdapter.toJson(writer, values[i])
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagazineConfiguration {
        val read = arrayOfNulls<String>(names.size)
        val present = BooleanArray(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in names, or -1 for any other key.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    // A repeated key overwrites the earlier read.
                    read[index] = nullableStringAdapter.fromJson(reader)
                    present[index] = true
                }
            }
        }
        reader.endObject()
        val defaults = MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null)
        // For example, {"baseUrl":null} yields a null baseUrl and takes the other seven fields
        // from defaults.
        return MagazineConfiguration(
            baseUrl = if (present[0]) read[0] else defaults.baseUrl,
            loginUrl = if (present[1]) read[1] else defaults.loginUrl,
            proxyUrl = if (present[2]) read[2] else defaults.proxyUrl,
            socialUrl = if (present[3]) read[3] else defaults.socialUrl,
            socketUrl = if (present[4]) read[4] else defaults.socketUrl,
            discoveryUrl = if (present[5]) read[5] else defaults.discoveryUrl,
            magazine = if (present[6]) read[6] else defaults.magazine,
            iz = if (present[7]) read[7] else defaults.iz
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MagazineConfiguration)"
}
