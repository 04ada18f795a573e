/*
 * Converts RelatedArticlesRequestBody to and from JSON with Moshi, using the keys id, rows and
 * sourceList. Reading collects each field into a local variable. It then builds the object with
 * the plain constructor when sourceList was present. Otherwise it builds it reflectively through
 * the Kotlin defaults constructor, so that sourceList falls back to 1. Writing emits all three
 * keys in a fixed order.
 */
package com.renmetix.androidcore.engine.article.related

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class RelatedArticlesRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedArticlesRequestBody>() {
    /**
     * selectName returns indexes in this order, so the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rows", "sourceList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rows")

    /**
     * Holds the defaults constructor, looked up on first use; volatile so a value stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<RelatedArticlesRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "RelatedArticlesRequestBody" + ")"

    override fun fromJson(reader: JsonReader): RelatedArticlesRequestBody {
        // Every bit starts set; a bit is cleared when its defaulted parameter is read, and the
        // bits left set tell the defaults constructor which arguments to replace.
        var mask0 = -1
        var id: Long? = null
        var rows: Int? = null
        var sourceList = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> rows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
                2 -> {
                    sourceList = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceList", "sourceList",
                            reader)
                    // -1 and ~4 gives ~4, every bit except bit 2, which is the position of
                    // sourceList.
                    mask0 = mask0 and (0.inv() xor (1 shl 2))
                }
            }
        }
        reader.endObject()
        // Example: with sourceList in the input, mask0 is ~4 and the plain constructor runs;
        // without it mask0 stays -1 and the else branch lets sourceList default to 1.
        if (mask0 == (0.inv() xor (1 shl 2))) {
            val localId = id ?: throw Util.missingProperty("id", "id", reader)
            val localRows = rows ?: throw Util.missingProperty("rows", "rows", reader)
            return RelatedArticlesRequestBody(
                    articleId = localId,
                    rows = localRows,
                    sourceList = sourceList
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<RelatedArticlesRequestBody> = localConstructorRef ?: RelatedArticlesRequestBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                rows ?: throw Util.missingProperty("rows", "rows", reader),
                sourceList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelatedArticlesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("rows")
        intAdapter.toJson(writer, value_.rows)
        writer.name("sourceList")
        intAdapter.toJson(writer, value_.sourceList)
        writer.endObject()
    }
}
