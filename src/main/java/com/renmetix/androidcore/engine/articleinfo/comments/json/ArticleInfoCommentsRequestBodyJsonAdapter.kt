/*
 * Reads and writes ArticleInfoCommentsRequestBody as a JSON object with the single key req, using
 * Moshi's string adapter. Other keys are skipped. Because req has no default, the object is built
 * directly, with no bitmask or reflection.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ArticleInfoCommentsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfoCommentsRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("req")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "req")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ArticleInfoCommentsRequestBody" + ")"

    override fun fromJson(reader: JsonReader): ArticleInfoCommentsRequestBody {
        var request: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull; a repeated key keeps the last
                // value.
                0 -> request = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("req", "req", reader)
            }
        }
        reader.endObject()
        // An absent req fails with missingProperty once the whole object has been consumed.
        return ArticleInfoCommentsRequestBody(
            req = request ?: throw Util.missingProperty("req", "req", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleInfoCommentsRequestBody?) {
        // A null body is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("req")
        stringAdapter.toJson(writer, value_.req)
        writer.endObject()
    }
}
