/*
 * Converts ReporterPostArticle to and from a JSON object with the keys title, content,
 * contentType, author, media and mentions. Writing emits every key in that fixed order through
 * per-type adapters obtained once from the Moshi instance. Reading walks the object's keys and
 * keeps each value in a local. It also records in a bit mask which defaulted parameters appeared.
 * That mask then picks either the plain constructor or Kotlin's defaults constructor, which is
 * cached in constructorRef.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReporterPostArticle>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the branch
     * numbers in fromJson; an unknown key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title",
                "content",
                "contentType",
                "author",
                "media",
                "mentions")

    /**
     * Serves both title and content, and fromJson accepts a JSON null from it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves both contentType and author, and fromJson rejects a null result for either of them.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "contentType")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java)), emptySet(), "media")

    /**
     * Same element type as the media adapter, but a null result for mentions is kept, while a null
     * for media throws.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java)), emptySet(), "mentions")

    /**
     * Looked up by reflection on the first read that needs defaults, then reused. Volatile makes
     * the cached value visible across threads; if two first calls run at once, both may look it
     * up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ReporterPostArticle>? = null

    /**
     * A null value throws instead of writing JSON null. Every key is written even when its value
     * is null, and Moshi's writer then drops that key unless serializeNulls is set.
     */
    override fun toJson(writer: JsonWriter, value: ReporterPostArticle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("media")
        listOfMapOfStringAnyAdapter.toJson(writer, value.media)
        writer.name("mentions")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value.mentions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReporterPostArticle {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        var contentType: String? = null
        var author: String? = null
        var media: List<Map<String, Any>>? = null
        var mentions: List<Map<String, Any>>? = null
        // Bits are cleared for each parameter with a default value that was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // also runs even when the value is JSON null, so an explicit null still clears
                    // bit 0 and title stays null, which is also its default.
                    nullableStringAdapter.fromJson(reader).also {
                        title = it
                        mask0 = (mask0 and -2)
                    }
                }
                1 -> {
                    nullableStringAdapter.fromJson(reader).also {
                        content = it
                        mask0 = (mask0 and -3)
                    }
                }
                2 -> {
                    // An explicit JSON null for contentType throws here rather than falling back
                    // to "plain"; only an absent key gets the default.
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                    }
                    mask0 = (mask0 and -5)
                }
                3 -> {
                    // author has no default, so no bit is cleared here; a missing author is caught
                    // after the loop by missingProperty.
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }
                4 -> {
                    media = listOfMapOfStringAnyAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
                5 -> {
                    nullableListOfMapOfStringAnyAdapter.fromJson(reader).also {
                        mentions = it
                        mask0 = (mask0 and -33)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -40 is -1 with bits 0, 1, 2 and 5 cleared (1+2+4+32 = 39), meaning all four defaulted
        // keys appeared. The cast of contentType holds because bit 2 is cleared only after a
        // non-null read.
        if (mask0 == -40) {
            // Every parameter with a default was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            return ReporterPostArticle(
                title = title,
                content = content,
                contentType = contentType as kotlin.String,
                author = author ?: throw Util.missingProperty("author", "author", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                mentions = mentions
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were not read
            val localConstructor: Constructor<ReporterPostArticle> = this.constructorRef ?:
                    ReporterPostArticle::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Worked case: input with only author and media leaves mask0 at -1, so title, content,
            // contentType and mentions get their defaults (null, null, "plain", null). author and
            // media are still checked for absence first, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    title, 
                    content, 
                    contentType, 
                    author ?: throw Util.missingProperty("author", "author", reader), 
                    media ?: throw Util.missingProperty("media", "media", reader), 
                    mentions, 
                    mask0, 
                    null)
        }
    }

    /**
     * Names the adapter in debug output and error text.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReporterPostArticle)"
}
