/*
 * Writes and reads ArticleCollection by hand with two Moshi adapters, one for the string id and
 * one for the list of Article, which Moshi resolves to Article's own adapter. fromJson matches
 * names by index in the options table, rejects a JSON null for either key at once, skips unknown
 * keys, and after the object ends throws if either key never appeared.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCollection>() {
    /**
     * The order here fixes the indices 0 and 1 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "articles"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val listOfArticleAdapter: JsonAdapter<List<Article>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Article::class.java
        ),
        emptySet(),
        "articles"
    )

    /**
     * A null collection is refused; wrap with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value: ArticleCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer
            .name("id")
        stringAdapter
            .toJson(writer, value.id)

        writer
            .name("articles")
        listOfArticleAdapter
            .toJson(writer, value.articles)

        writer
            .endObject()
    }

    override fun fromJson(reader: JsonReader): ArticleCollection {
        reader.beginObject()

        var idValue: String? = null
        var articlesValue: List<Article>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null id throws here; a missing id is caught only after the
                    // loop.
                    idValue = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    articlesValue = listOfArticleAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull("articles", "articles", reader)
                }

                -1 -> {
                    // Unknown names must be skipped together with their values, or the reader
                    // would stall on them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These elvis checks serve as casts to non-null for the constructor call below.
        idValue ?: throw Util.missingProperty("id", "id", reader)
        articlesValue ?: throw Util.missingProperty("articles", "articles", reader)

        return ArticleCollection(
            id = idValue,
            articles = articlesValue
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArticleCollection)"
    }
}
