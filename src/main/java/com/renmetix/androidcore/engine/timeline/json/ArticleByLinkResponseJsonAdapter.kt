/*
 * Writes and reads ArticleByLinkResponse by hand, using one Moshi adapter per field type fetched
 * once when the adapter is built. toJson emits the eighteen keys in a fixed order. fromJson
 * matches each incoming name against the options table by index, keeps the values in local
 * nullable variables, skips unknown keys, and after the object ends checks that id and sources
 * were seen before it builds the result. The key strings, the options order and the when indices
 * must stay aligned, or values land in the wrong fields.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.internal.Util
import java.util.Date

class ArticleByLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleByLinkResponse>() {
    /**
     * selectName returns a name's position in this list, so its order fixes the numbers used in
     * fromJson's when; inserting a key in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cdate",
        "mdate",
        "sources",
        "author",
        "authorUid",
        "title",
        "link",
        "descr",
        "media",
        "content",
        "meta",
        "tags",
        "numLikes",
        "numComments",
        "liked",
        "intro",
        "contentSpecTag"
    )

    /** String type Adapter */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /** Date type Adapter */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "cdate"
    )

    /** List of source type Adapters */
    private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SourceJson::class.java
        ),
        emptySet(),
        "sources"
    )

    /**
     * One adapter instance serves every field of its type, so this one handles all ten nullable
     * string fields, not only author.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "author"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "tags"
    )

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null; the
     * primitive int adapter would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "numLikes"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "liked"
    )

    /**
     * A null response is refused outright; callers that need to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ArticleByLinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null-valued fields such as a missing title are passed on as nulls, and whether their
        // names appear in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("cdate")
        nullableDateAdapter.toJson(writer, value.cdate)

        writer.name("mdate")
        nullableDateAdapter.toJson(writer, value.mdate)

        writer.name("sources")
        listOfSourceJsonAdapter.toJson(writer, value.sources)

        writer.name("author")
        nullableStringAdapter.toJson(writer, value.author)

        writer.name("authorUid")
        nullableStringAdapter.toJson(writer, value.authorUid)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)

        writer.name("descr")
        nullableStringAdapter.toJson(writer, value.descr)

        writer.name("media")
        nullableStringAdapter.toJson(writer, value.media)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)

        writer.name("meta")
        nullableStringAdapter.toJson(writer, value.meta)

        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)

        writer.name("numLikes")
        nullableIntAdapter.toJson(writer, value.numLikes)

        writer.name("numComments")
        nullableIntAdapter.toJson(writer, value.numComments)

        writer.name("liked")
        nullableBooleanAdapter.toJson(writer, value.liked)

        writer.name("intro")
        nullableStringAdapter.toJson(writer, value.intro)

        writer.name("contentSpecTag")
        nullableStringAdapter.toJson(writer, value.contentSpecTag)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ArticleByLinkResponse {
        // Values are gathered first and the object is built only after the whole JSON object is
        // read, because keys may come in any order.
        reader.beginObject()

        var idVal          : String? = null
        var cdateVal       : Date? = null
        var mdateVal       : Date? = null
        var sourcesVal     : List<SourceJson>? = null
        var authorVal      : String? = null
        var authorUidVal   : String? = null
        var titleVal       : String? = null
        var linkVal        : String? = null
        var descVal        : String? = null
        var mediaVal       : String? = null
        var contentVal     : String? = null
        var metaVal        : String? = null
        var tagsVal        : List<String>? = null
        var numLikesVal    : Int? = null
        var numCommentsVal : Int? = null
        var likedVal       : Boolean? = null
        var introVal       : String? = null
        var contentSpecVal : String? = null

        while (reader.hasNext()) {
            // A key repeated in the input simply overwrites the earlier value, since each branch
            // assigns without checking.
            when (reader.selectName(options)) {
                0 -> {
                    idVal = stringAdapter.fromJson(reader)
                    // A JSON null for id is an error at once, naming the field and reader path,
                    // rather than being stored.
                    if (idVal == null) throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                // A missing or null date just leaves the property null.
                1 -> cdateVal   = nullableDateAdapter.fromJson(reader)   // null 허용
                2 -> mdateVal   = nullableDateAdapter.fromJson(reader)   // null 허용
                3 -> {
                    sourcesVal = listOfSourceJsonAdapter.fromJson(reader)
                    // Like id, sources may not be JSON null; an empty array is accepted.
                    if (sourcesVal == null) throw Util.unexpectedNull(
                        "sources",
                        "sources",
                        reader
                    )
                }
                4 -> authorVal      = nullableStringAdapter.fromJson(reader)
                5 -> authorUidVal   = nullableStringAdapter.fromJson(reader)
                6 -> titleVal       = nullableStringAdapter.fromJson(reader)
                7 -> linkVal        = nullableStringAdapter.fromJson(reader)
                8 -> descVal        = nullableStringAdapter.fromJson(reader)
                9 -> mediaVal       = nullableStringAdapter.fromJson(reader)
                10 -> contentVal     = nullableStringAdapter.fromJson(reader)
                11 -> metaVal       = nullableStringAdapter.fromJson(reader)
                12 -> tagsVal       = nullableListOfStringAdapter.fromJson(reader)
                13 -> numLikesVal   = nullableIntAdapter.fromJson(reader)
                14 -> numCommentsVal= nullableIntAdapter.fromJson(reader)
                15 -> likedVal      = nullableBooleanAdapter.fromJson(reader)
                16 -> introVal      = nullableStringAdapter.fromJson(reader)
                17 -> contentSpecVal= nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // unknown name 건너뛰기
                    reader.skipName()
                    // A name that is not in options is left unconsumed by selectName, so it has to
                    // be skipped along with its value before the loop can move on.
                    reader.skipValue()
                }
            }
        }

        // Absent required keys are only caught after the object closes: an input without id throws
        // missingProperty for id, and one with id but no sources throws for sources.
        reader.endObject()

        // 필수 필드 검증
        if (idVal == null) throw Util.missingProperty("id", "id", reader)
        if (sourcesVal == null) throw Util.missingProperty("sources", "sources", reader)

        // The two null checks above let idVal and sourcesVal be used as non-null here.
        return ArticleByLinkResponse(
            id             = idVal,
            cdate          = cdateVal,
            mdate          = mdateVal,
            sources        = sourcesVal,
            author         = authorVal,
            authorUid      = authorUidVal,
            title          = titleVal,
            link           = linkVal,
            descr          = descVal,
            media          = mediaVal,
            content        = contentVal,
            meta           = metaVal,
            tags           = tagsVal,
            numLikes       = numLikesVal,
            numComments    = numCommentsVal,
            liked          = likedVal,
            intro          = introVal,
            contentSpecTag = contentSpecVal
        )
    }

    /**
     * Only a label for logs and debugging; it plays no part in parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ArticleByLinkResponse)"
}
