/*
 * Converts LatestComment objects to and from JSON objects with Moshi. Reading takes the object's
 * members in any order and sends each known name to a typed adapter built once when this adapter
 * is constructed. Unknown names are skipped. The LatestComment is only built after the closing
 * brace, once every required field is known to be present. Writing emits all seven fields in a
 * fixed order.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.latest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class LatestCommentJsonAdapter(moshi: Moshi) : JsonAdapter<LatestComment>() {

    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * must keep this order. Reordering names here without renumbering those branches would store
     * values in the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "article", "uid", "comment", "author", "cdate", "sources")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, setOf(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "uid")
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "author")
    /**
     * Moshi has no built-in adapter for Date, so the Moshi passed in must have one registered, or
     * constructing this adapter throws.
     */
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, setOf(), "cdate")
    /**
     * The boxed Long type is used because a list element cannot be the primitive long.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        setOf(), "sources"
    )

    override fun fromJson(reader: JsonReader): LatestComment =
        with(reader) {
            beginObject()
            // Each field starts null to mean not seen yet; a later duplicate key overwrites an
            // earlier one.
            var id: Long? = null
            var article: Long? = null
            var uid: String? = null
            var comment: String? = null
            var author: String? = null
            var cdate: Date? = null
            var sources: List<Long>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // Required fields end the parse with an exception on a JSON null instead of
                    // storing it, while uid and comment below accept null.
                    0 -> id = longAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                    1 -> article =
                        longAdapter.fromJson(this) ?: throw unexpectedNull("article", "article", this)
                    2 -> uid = nullableStringAdapter.fromJson(this)
                    3 -> comment = nullableStringAdapter.fromJson(this)
                    4 -> author =
                        stringAdapter.fromJson(this) ?: throw unexpectedNull("author", "author", this)
                    5 -> cdate =
                        dateAdapter.fromJson(this) ?: throw unexpectedNull("cdate", "cdate", this)
                    6 -> sources =
                        listOfLongAdapter.fromJson(this) ?: throw unexpectedNull("sources", "sources", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // A missing required name throws here, after the whole object has been consumed; an
            // absent uid or comment simply stays null.
            LatestComment(
                id = id ?: throw missingProperty("id", "id", this),
                article = article ?: throw missingProperty("article", "article", this),
                author = author ?: throw missingProperty("author", "author", this),
                comment = comment,
                cdate = cdate ?: throw missingProperty("cdate", "cdate", this),
                sources = sources ?: throw missingProperty("sources", "sources", this),
                uid = uid
            )
        }

    /**
     * This adapter refuses to write a null comment itself; callers need the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value: LatestComment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("article")
        longAdapter.toJson(writer, value.article)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("cdate")
        dateAdapter.toJson(writer, value.cdate)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value.sources)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatestComment)"
}
