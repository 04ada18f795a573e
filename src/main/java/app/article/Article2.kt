/*
 * Holds one channel article as an immutable value, built from a timeline JSON Article by fromJson
 * and passed between Android components as a Parcelable. The raw JSON strings in meta and media
 * are parsed again on every property access, with no caching. metaData feeds valueFromMeta and
 * contentType, while mediaItems feeds featuredMediaItem, mediaItemForCell and hasMediaOfType.
 * writeToParcel and CREATOR must handle the fields in the same order. isEqual, contentChecksum and
 * articleMagazineContentIsEqual each compare or hash a different subset of fields, unlike the
 * data-class equals, which uses every constructor field.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.article.blocks.MediaItem
import app.article.blocks.MediaType
import app.article.blocks.SizedEmbed
import app.config.DateUtils2
import app.json.findValue
import app.json.mapType
import app.json.moshi
import com.renmetix.androidcore.engine.timeline.json.Article
import java.util.Date

data class Article2(
    val id: Long,
    val channelId: Long,
    val channelCategory: String,
    val cdate: Date,
    val mdate: Date,
    val link: String?,
    val title: String?,
    val intro: String?,
    val content: String?,
    val descr: String?,
    val authorId: String?,
    val authorName: String?,
    val media: String?,
    val meta: String?,
    val numberOfLikes: Int?,
    val numberOfComments: Int?,
    val liked: Boolean = false,
    val sort: Int?,
    val coverMedia: Boolean = false,
    val sourceId: Long,
    val contentSpecTag: String? = null,
    val workUUID: String? = null,
) : Parcelable {

    /**
     * Each read parses meta into a map through the moshi adapter. A null meta, malformed JSON or
     * any other throw yields null instead of an exception.
     */
    val metaData: Map<String, Any>?
        get() {
            try {
                if (meta == null) {
                    return null
                }
                return moshi.adapter<Map<String, Any>>(mapType).fromJson(meta)
            } catch (t: Throwable) {
                return null
            }
        }

    fun valueFromMeta(
        path: String,
        fromFirstItem: Boolean = false,
    ): Any? {
        try {
            val map = metaData
            if (map == null || map.isEmpty()) {
                return null
            }
            // metaData is a getter, so this reads it again and parses meta a second time; the path
            // is looked up with dot notation enabled.
            val value = metaData?.let { findValue(path, it, bDotNotation = true) }
            if (!fromFirstItem) {
                return value
            }

            // With fromFirstItem set, a list result collapses to its first element, for example
            // [x, y] gives x and an empty list gives null; a non-list value is returned unchanged.
            val valueList = value as? List<Any?> ?: return value
            return valueList.firstOrNull()
        } catch (error: Throwable) {
            Log.w("Article", "valueFromMeta parsing error")
            return null
        }
    }

    val contentType: String?
        get() = valueFromMeta("contentType") as? String

    /**
     * Treats two articles as the same version when id, channel, category and modification date
     * match. Content fields are ignored, so an edit that leaves mdate unchanged still compares
     * equal.
     */
    fun isEqual(
        article: Article2,
    ): Boolean {
        return id == article.id
                && channelId == article.channelId
                && channelCategory == article.channelCategory
                && mdate == article.mdate
    }

    val contentChecksum: String
        get() {
            // The list's toString gives bracketed, comma-separated text with "null" for absent
            // fields, and that text is hashed. A null field and the literal string "null"
            // therefore produce the same checksum. Link, dates, counts and liked are not part of
            // it.
            val checkSumInput = listOf(
                title,
                content,
                intro,
                descr,
                media,
                meta,
                authorName,
                contentSpecTag,
            )

            return DateUtils2.hash(checkSumInput.toString())
        }

    /**
     * Compares content fields together with the like and comment counts and liked. Title, meta,
     * link and dates are not compared, so changes to them alone do not count.
     */
    fun articleMagazineContentIsEqual(
        article: Article2,
    ): Boolean {
        return content == article.content
                && intro == article.intro
                && descr == article.descr
                && media == article.media
                && authorName == article.authorName
                && numberOfComments == article.numberOfComments
                && liked == article.liked
                && numberOfLikes == article.numberOfLikes
    }

    // The string form is labelled "Article".
    override fun toString(): String {
        return "Article(id=$id, channelId=$channelId, channelCategory=$channelCategory, cdate=$cdate, " +
                "mdate=$mdate, link=$link, title=$title, intro=$intro, content=$content, descr=$descr, " +
                "authorId=$authorId, authorName=$authorName, media=$media, meta=$meta, " +
                "numberOfLikes=$numberOfLikes, numberOfComments=$numberOfComments, liked=$liked, " +
                "sort=$sort, coverMedia=$coverMedia, sourceId=$sourceId, contentSpecTag=$contentSpecTag, " +
                "workUUID=$workUUID)"
    }

    /**
     * The write order here is the read order in CREATOR.createFromParcel; reordering or adding a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(channelId)
        parcel.writeString(channelCategory)
        parcel.writeSerializable(cdate)
        parcel.writeSerializable(mdate)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(content)
        parcel.writeString(descr)
        parcel.writeString(authorId)
        parcel.writeString(authorName)
        parcel.writeString(media)
        parcel.writeString(meta)
        // Each nullable Int is written as a presence flag followed by the value, so 5 writes 1
        // then 5 and null writes only 0.
        if (numberOfLikes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfLikes)
        }
        if (numberOfComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfComments)
        }
        // Booleans are written as 1 or 0 and read back as nonzero means true.
        parcel.writeInt(if (liked) 1 else 0)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeInt(if (coverMedia) 1 else 0)
        parcel.writeLong(sourceId)
        parcel.writeString(contentSpecTag)
        parcel.writeString(workUUID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * createdDate and modifiedDate must be non-null, or the !! throws a NullPointerException.
         * A non-null authorUid from the JSON takes precedence over the authorId argument, and
         * liked falls back to false.
         */
        fun fromJson(
            jsonArticle: Article,
            sourceId: Long,
            channelId: Long,
            channelCategory: String,
            sort: Int?,
            coverMedia: Boolean,
            authorId: String? = null,
            workUUID: String? = null,
        ): Article2 {
            return Article2(
                id = jsonArticle.id.toLong(),
                channelId = channelId,
                channelCategory = channelCategory,
                sourceId = sourceId,
                cdate = jsonArticle.createdDate!!,
                mdate = jsonArticle.modifiedDate!!,
                link = jsonArticle.link,
                title = jsonArticle.title,
                intro = jsonArticle.intro,
                content = jsonArticle.content,
                descr = jsonArticle.description,
                authorId = jsonArticle.authorUid ?: authorId,
                authorName = jsonArticle.author,
                media = jsonArticle.media,
                meta = jsonArticle.meta,
                numberOfLikes = jsonArticle.numLikes,
                numberOfComments = jsonArticle.numComments,
                liked = jsonArticle.liked ?: false,
                sort = sort,
                coverMedia = coverMedia,
                contentSpecTag = jsonArticle.contentSpecTag,
                workUUID = workUUID
            )
        }

        /**
         * Delegates to fromJson without a workUUID, so the result always has workUUID null.
         */
        fun fromJsonWithDefaults(
            jsonArticle: Article,
            sourceId: Long,
            channelId: Long,
            channelCategory: String,
            sort: Int?,
            coverMedia: Boolean,
            authorId: String? = null,
        ): Article2 {
            return fromJson(
                jsonArticle = jsonArticle,
                sourceId = sourceId,
                channelId = channelId,
                channelCategory = channelCategory,
                sort = sort,
                coverMedia = coverMedia,
                authorId = authorId,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Article2> {
            override fun createFromParcel(parcel: Parcel): Article2 {
                return Article2(
                    id = parcel.readLong(),
                    channelId = parcel.readLong(),
                    channelCategory = parcel.readString()!!,
                    cdate = parcel.readSerializable() as Date,
                    mdate = parcel.readSerializable() as Date,
                    link = parcel.readString(),
                    title = parcel.readString(),
                    intro = parcel.readString(),
                    content = parcel.readString(),
                    descr = parcel.readString(),
                    authorId = parcel.readString(),
                    authorName = parcel.readString(),
                    media = parcel.readString(),
                    meta = parcel.readString(),
                    numberOfLikes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    numberOfComments = if (parcel.readInt() == 0) null else parcel.readInt(),
                    liked = parcel.readInt() != 0,
                    sort = if (parcel.readInt() == 0) null else parcel.readInt(),
                    coverMedia = parcel.readInt() != 0,
                    sourceId = parcel.readLong(),
                    contentSpecTag = parcel.readString(),
                    workUUID = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Article2?> {
                return arrayOfNulls(size)
            }
        }
    }

    // middlewares for cell's mediaItem
    val featuredMediaItem: MediaItem?
        get() {
            // Reparses media on each access and returns the first item reporting isFeatured, or
            // null.
            return mediaItems.firstOrNull { it.isFeatured() }
        }

    val mediaItemForCell: SizedEmbed?
        get() {
            val featuredItem = featuredMediaItem
            // Prefers the featured item when it is a SizedEmbed. Otherwise it takes the first
            // SizedEmbed in the list, and returns null when there is none.
            return if (featuredItem != null && featuredItem is SizedEmbed) {
                featuredItem
            } else {
                mediaItems.firstOrNull { it is SizedEmbed } as? SizedEmbed
            }
        }

    val mediaItems: List<MediaItem>
        get() {
            // The parser receives the article id along with the JSON. A null media value or a null
            // parse result both become an empty list.
            val parsedValue = media?.let { MediaItem.MediaParser.parse(it, id) }
            return parsedValue ?: emptyList()
        }

    fun hasMediaOfType(type: MediaType): Boolean {
        val mediaItems = mediaItems
        if (mediaItems.isEmpty()) {
            return false
        } else {
            return mediaItems.any {
                it.type == type
            }
        }
    }

    val numberOfWords: Int
        get() {
            // Counts pieces split on single spaces, so "a b" gives 2, "a  b" gives 3, and an empty
            // descr gives 1 because split returns one empty element.
            return if (descr == null) 0 else descr.split(" ").size
        }


}
