/*
 * Converts TabJson to and from JSON objects with Moshi, using per-type adapters fetched once in
 * the constructor. When reading, it matches keys against a fixed options table whose indices
 * select the field, and skips unknown keys. Reading fails when type is null or absent. Writing
 * emits all five keys in a fixed order and rejects a null TabJson.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tabs.TabType

class TabJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TabJson>() {
    /**
     * The order of these names fixes the indices 0 to 4 used by selectName in fromJson, so
     * reordering them breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "icon", "params", "moduleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val tabTypeAdapter: JsonAdapter<TabType> = moshi.adapter(TabType::class.java, emptySet(), "type")
    /**
     * Values are typed as Any, so Moshi decodes nested JSON generically; a number such as 3 comes
     * back as the Double 3.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "params"
    )

    override fun fromJson(reader: JsonReader): TabJson? {
        var title: String? = null
        var type: TabType? = null
        var icon: String? = null
        var params: Map<String, Any?>? = null
        var moduleId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit "type": null fails here, while a missing key fails later with
                    // missingProperty.
                    type = tabTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> params = nullableMapOfStringAnyAdapter.fromJson(reader)
                4 -> moduleId = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value; for example, two "title" entries "a" then "b" yield
        // title "b".
        return TabJson(
            title = title,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            icon = icon,
            params = params,
            moduleId = moduleId
        )
    }

    override fun toJson(writer: JsonWriter, value_: TabJson?) {
        // Callers that need nulls must wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        tabTypeAdapter.toJson(writer, value_.type)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("params")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
        writer.name("moduleId")
        nullableStringAdapter.toJson(writer, value_.moduleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabJson)"
}
