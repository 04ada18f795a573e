/*
 * Converts TaxonomyEntry objects to and from JSON objects with Moshi, using the keys label, tag
 * and tagtype. Both directions use one shared String adapter. Reading matches each key against a
 * prebuilt options table, so unknown keys can be skipped.
 */
package com.renmetix.androidcore.engine.taxonomy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TaxonomyEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TaxonomyEntry>() {
    /**
     * selectName returns a key's index in this list, and fromJson maps that index to a field: 0 to
     * label, 1 to tag and 2 to tagType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "tag", "tagtype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    override fun toString(): String = "GeneratedJsonAdapter(TaxonomyEntry)"

    override fun fromJson(reader: JsonReader): TaxonomyEntry {
        reader.beginObject()
        var label: String? = null
        var tag: String? = null
        var tagType: String? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options; its name and value are skipped, so extra fields
            // are ignored. A key that appears twice keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a null value fails at once, naming both the
                    // Kotlin property and the JSON key.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                1 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                            reader)
                }
                2 -> {
                    tagType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType",
                            "tagtype", reader)
                }
            }
        }
        reader.endObject()
        // Fields never seen fail here, e.g. {"label":"a","tag":"b"} fails on tagType.
        return TaxonomyEntry(
                label = label ?: throw Util.missingProperty("label", "label", reader),
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader), tagType =
        tagType ?: throw Util.missingProperty("tagType", "tagtype", reader))
    }

    override fun toJson(writer: JsonWriter, value: TaxonomyEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("tagtype")
        stringAdapter.toJson(writer, value.tagType)
        writer.endObject()
    }
}
