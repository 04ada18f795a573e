/*
 * Converts a LogoutRequestBody to and from a JSON object with the single string key redirectUrl.
 * fromJson walks the object's names, matches each against a prebuilt options table and hands the
 * value to a String adapter taken from the Moshi instance. Unknown keys are skipped, and a null or
 * absent redirectUrl throws. toJson writes the same single key and rejects a null body.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutRequestBody>() {
    /**
     * selectName returns 0 for redirectUrl and -1 for any other name, which the when in fromJson
     * relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "redirectUrl"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LogoutRequestBody)"

    override fun fromJson(reader: JsonReader): LogoutRequestBody {
        var redirectUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> redirectUrl = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("redirectUrl",
                    "redirectUrl", reader)
            }
        }
        reader.endObject()

        // Reached only when the key never appeared, because a JSON null already threw inside the
        // loop.
        if (redirectUrl == null) {
            throw Util.missingProperty("redirectUrl", "redirectUrl", reader)
        }

        return LogoutRequestBody(redirectUrl = redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: LogoutRequestBody?) {
        // Null bodies are refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }
}
