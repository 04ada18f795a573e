/*
 * Moshi adapter that turns a JSON object into a Comment and back. fromJson reads each known key
 * into a nullable local, skipping unknown ones, while mask0 records which of the two defaulted
 * properties, parent_id and meta, were present. After the object closes, the keys id, author,
 * cdate and deleted must all have been seen. If both defaulted keys appeared, the plain
 * constructor runs. Otherwise the defaults constructor is found by reflection, cached in
 * constructorRef and called with the mask. toJson writes each property under its key in
 * declaration order.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * Indexes 0 to 7 from selectName map onto the when branches in fromJson, so this list and
     * those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_id", "uid", "comment",
            "author", "cdate", "meta", "deleted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "parent_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "author")

    /**
     * The Moshi instance must be able to supply a Date adapter, since none is declared here;
     * building this adapter fails otherwise.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "cdate")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "meta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "deleted")

    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    override fun toString(): String = buildString(35) {
                append("GeneratedJsonAdapter(").append("Comment").append(')') }

    override fun fromJson(reader: JsonReader): Comment {
        // All bits start set; reading parent_id clears bit 1 and reading meta clears bit 6, while
        // the defaults constructor ignores the bits of parameters that have no default.
        var mask0 = -1
        var commentId: Long? = null
        var parentId: Long? = null
        var userId: String? = null
        var text: String? = null
        var authorName: String? = null
        var createdDate: Date? = null
        var meta: Map<String, Any>? = null
        var deleted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> commentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    // An explicit null is accepted and still clears bit 1, so a null in the JSON
                    // and an absent key both end as a null parent_id, by different paths.
                    parentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor (1 shl 1))
                }
                // uid and comment have no default, so a missing key just leaves them null and is
                // not reported.
                2 -> userId = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                        "author", reader)
                5 -> createdDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate",
                        "cdate", reader)
                6 -> {
                    meta = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor (1 shl 6))
                }
                7 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted",
                        reader)
            }
        }
        reader.endObject()
        // Example: with both keys present, mask0 is -1 xor 2 xor 64, that is ~66, and the direct
        // call runs; if only parent_id appeared, mask0 is ~2, bit 6 stays set and the reflective
        // path gives meta its null default.
        if (mask0 == (0.inv() xor (1 shl 1) xor (1 shl 6))) {
            // All parameters with defaults are set, invoke the constructor directly
            return Comment(
                    id = commentId ?: throw Util.missingProperty("id", "id", reader),
                    parent_id = parentId,
                    uid = userId,
                    comment = text,
                    author = authorName ?: throw Util.missingProperty("author", "author", reader),
                    cdate = createdDate ?: throw Util.missingProperty("cdate", "cdate", reader),
                    meta = meta,
                    deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructorRef = this.constructorRef
            // The parameter types mirror Comment's constructor in order, followed by the Int mask
            // and the marker; primitive and boxed classes must match, or the lookup fails with
            // NoSuchMethodException.
            val constructor: Constructor<Comment> = localConstructorRef ?: Comment::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Map::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Required properties are checked here as well, so a missing one fails the same way on
            // both paths; the trailing null fills the marker slot.
            return constructor.newInstance(
                    commentId ?: throw Util.missingProperty("id", "id", reader),
                    parentId,
                    userId,
                    text,
                    authorName ?: throw Util.missingProperty("author", "author", reader),
                    createdDate ?: throw Util.missingProperty("cdate", "cdate", reader),
                    meta,
                    deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Comment?) {
        // Writing a null Comment is refused; wrapping the adapter with nullSafe is how a caller
        // emits JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("parent_id")
        // Nullable properties go through nullable adapters, so whether a null appears in the
        // output depends on the writer's null setting.
        nullableLongAdapter.toJson(writer, value_.parent_id)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("cdate")
        dateAdapter.toJson(writer, value_.cdate)
        writer.name("meta")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.meta)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
