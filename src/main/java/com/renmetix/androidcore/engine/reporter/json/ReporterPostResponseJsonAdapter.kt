/*
 * Converts ReporterPostResponse to and from a JSON object with the keys articleId and article. The
 * article value is handled by the adapter Moshi supplies for the timeline Article type. Writing
 * emits both keys in order. Reading keeps each value in a local, skips unknown keys and requires a
 * non-null article. Whether articleId appeared, null or not, decides between the plain constructor
 * and a defaults constructor cached in constructorRef.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReporterPostResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("articleId",
            "article")

    /**
     * Boxed Long, so a JSON null can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "articleId")

    private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java,
            emptySet(), "article")

    /**
     * Filled on the first read where articleId is absent, then reused; volatile makes it visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReporterPostResponse>? = null

    override fun toJson(writer: JsonWriter, value: ReporterPostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        nullableLongAdapter.toJson(writer, value.articleId)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReporterPostResponse {
        reader.beginObject()
        var articleId: Long? = null
        var article: Article? = null
        // Bits are cleared for each parameter with a default value that was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // also runs on a null result too, so "articleId": null clears bit 0 just as a
                    // number does.
                    nullableLongAdapter.fromJson(reader).also {
                        articleId = it
                        mask0 = (mask0 and -2)
                    }
                }
                1 -> {
                    // A JSON null for article throws here, while an absent article key throws
                    // later through missingProperty.
                    article = articleAdapter.fromJson(reader)
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning articleId was present.
        if (mask0 == -2) {
            // Every parameter with a default was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            return ReporterPostResponse(
                articleId = articleId,
                article = article ?: throw Util.missingProperty("article", "article", reader)
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were not read
            val localConstructor: Constructor<ReporterPostResponse> = this.constructorRef ?:
                    ReporterPostResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType, Article::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached when articleId is absent: mask0 is -1, so articleId takes its default of
            // null. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    articleId, 
                    article ?: throw Util.missingProperty("article", "article", reader), 
                    mask0, 
                    null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReporterPostResponse)"
}
