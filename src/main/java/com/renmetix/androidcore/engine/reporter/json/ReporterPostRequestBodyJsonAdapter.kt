/*
 * Converts ReporterPostRequestBody to and from a JSON object with the keys article, sources and
 * tags. The nested article is handed to whichever adapter Moshi supplies for ReporterPostArticle.
 * Writing always emits all three keys in that order. Reading collects each key's value, rejects
 * JSON null for article and sources, and skips unknown keys. The single mask bit for tags then
 * chooses between the plain constructor and the cached defaults constructor.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReporterPostRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("article",
            "sources",
            "tags")

    /**
     * Nested article objects go through this adapter, so its own null and missing-key rules apply
     * inside the article value.
     */
    private val reporterPostArticleAdapter: JsonAdapter<ReporterPostArticle> =
            moshi.adapter(ReporterPostArticle::class.java, emptySet(), "article")

    /**
     * Long::class.javaObjectType asks for boxed Longs, the element type a List holds.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "sources")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up, and
     * any of their results works.
     */
    @Volatile
    private var constructorRef: Constructor<ReporterPostRequestBody>? = null

    /**
     * Throws on a null body rather than writing JSON null, and writes tags even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ReporterPostRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        reporterPostArticleAdapter.toJson(writer, value.article)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value.sources)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReporterPostRequestBody {
        reader.beginObject()
        var article: ReporterPostArticle? = null
        var sources: List<Long>? = null
        var tags: List<String>? = null
        // Bits are cleared for each parameter with a default value that was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    article = reporterPostArticleAdapter.fromJson(reader)
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }
                1 -> {
                    sources = listOfLongAdapter.fromJson(reader)
                    if (sources == null) {
                        throw Util.unexpectedNull("sources", "sources", reader)
                    }
                }
                2 -> {
                    // Unlike article and sources, a JSON null for tags is accepted, and the bit is
                    // still cleared, so an explicit null counts as present.
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -5)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 cleared, meaning the tags key was present, even if its value was
        // null.
        if (mask0 == -5) {
            // Every parameter with a default was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            return ReporterPostRequestBody(
                article = article ?: throw Util.missingProperty("article", "article", reader),
                sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
                tags = tags
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were not read
            val localConstructor: Constructor<ReporterPostRequestBody> = this.constructorRef ?:
                    ReporterPostRequestBody::class.java.getDeclaredConstructor(ReporterPostArticle::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached when tags is absent: mask0 stays -1, so tags takes its default of null. A
            // missing article or sources still throws before the constructor runs, and the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    article ?: throw Util.missingProperty("article", "article", reader), 
                    sources ?: throw Util.missingProperty("sources", "sources", reader), 
                    tags, 
                    mask0, 
                    null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReporterPostRequestBody)"
}
