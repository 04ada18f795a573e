/*
 * Converts InboxUpdate to and from JSON with one shared String adapter. Reading matches each key
 * against a fixed option list and stores its value in a nullable local. The object is built only
 * after the closing brace, so missing keys and explicit nulls fail with different errors. Writing
 * emits the four keys in a fixed order.
 */
package com.renmetix.androidcore.engine.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxUpdate>() {
    /**
     * The order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson map that position to a field. For example, "req" gives 3 and fills message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("os_version", "device_model",
        "profileChecksum", "req")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceOs")

    override fun toString(): String = "GeneratedJsonAdapter(InboxUpdate)"

    override fun fromJson(reader: JsonReader): InboxUpdate {
        reader.beginObject()

        var deviceOs: String? = null
        var deviceModel: String? = null
        var profileChecksum: String? = null
        var message: String? = null

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws here, before the object is
                // complete.
                0 -> deviceOs = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceOs", "os_version", reader)

                1 -> deviceModel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceModel", "device_model", reader)

                2 -> profileChecksum = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profileChecksum", "profileChecksum", reader)

                3 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "req", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that is never seen leaves its local null, which throws missingProperty naming both
        // the Kotlin property and the JSON key.
        return InboxUpdate(
            deviceOs = deviceOs ?: throw Util.missingProperty("deviceOs", "os_version",
                reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel",
                "device_model", reader),
            profileChecksum = profileChecksum ?: throw Util.missingProperty("profileChecksum",
                "profileChecksum", reader),
            message = message ?: throw Util.missingProperty("message", "req", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InboxUpdate?) {
        // Null is rejected rather than written as JSON null; callers that need that must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("os_version")
        stringAdapter.toJson(writer, value_.deviceOs)
        writer.name("device_model")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("profileChecksum")
        stringAdapter.toJson(writer, value_.profileChecksum)
        writer.name("req")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
