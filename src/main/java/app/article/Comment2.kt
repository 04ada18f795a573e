/*
 * Holds one comment of an article, together with the article, channel and channel category it
 * belongs to, as a Parcelable data class. fromComment copies a Comment, takes a checksum from its
 * string form and stores a zero parent id as null. writeToParcel and CommentCreator must keep the
 * same field order.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.a1_2
import app.config.DateUtils2
import com.renmetix.androidcore.engine.articleinfo.comments.json.Comment
import java.util.Date

/**
 * As a data class, equality and hashCode cover every constructor field, including checksum and
 * pending.
 */
data class Comment2(
    val articleId: Long,
    val channelId: Long,
    val channelCategory: String,
    val id: Long,
    val parent_id: Long? = null,
    val cdate: Date,
    val text: String?,
    val uid: String?,
    val author: String,
    val deleted: Boolean,
    val meta: String? = null,
    val checksum: String,
    val pending: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment2> = CommentCreator()

        /**
         * A parent_id of 0 is stored as null and any other value is kept. pending comes from the
         * caller, not from the Comment.
         */
        fun fromComment(comment: Comment, articleId: Long, channelId: Long, channelCategory: String, pending: Boolean): Comment2 {
            // The checksum is taken over comment.toString(), before any of the conversions below.
            val checksum = DateUtils2.checksumOf(comment.toString())

            return Comment2(
                articleId = articleId,
                channelId = channelId,
                channelCategory = channelCategory,
                id = comment.id,
                parent_id = if (comment.parent_id == 0L) null else comment.parent_id,
                cdate = comment.cdate,
                text = comment.comment,
                uid = comment.uid,
                author = comment.author,
                deleted = comment.deleted,
                meta = comment.meta?.let { a1_2.c0(it) },
                checksum = checksum,
                pending = pending,
            )
        }
    }

    /**
     * Replaces the generated toString and lists every field under the name Comment.
     */
    override fun toString(): String =
        "Comment(articleId=$articleId, channelId=$channelId, channelCategory=$channelCategory, id=$id, parent_id=$parent_id, cdate=$cdate, text=$text, uid=$uid, author=$author, deleted=$deleted, meta=$meta, checksum=$checksum, pending=$pending)"

    override fun describeContents() = 0

    /**
     * parent_id goes out as a flag, 0 for null or 1 followed by the long, because a Parcel has no
     * nullable long; cdate is written as a Serializable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(articleId)
        out.writeLong(channelId)
        out.writeString(channelCategory)
        out.writeLong(id)
        if (parent_id == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeLong(parent_id)
        }
        out.writeSerializable(cdate)
        out.writeString(text)
        out.writeString(uid)
        out.writeString(author)
        out.writeInt(if (deleted) { 1 } else { 0 })
        out.writeString(meta)
        out.writeString(checksum)
        out.writeInt(if (pending) { 1 } else { 0 })
    }

    class CommentCreator : Parcelable.Creator<Comment2> {
        /**
         * Reads in exactly the order writeToParcel writes. The !! on channelCategory, author and
         * checksum rely on those fields being non-null when they were written.
         */
        override fun createFromParcel(source: Parcel): Comment2 {
            val articleId = source.readLong()
            val channelId = source.readLong()
            val channelCategory = source.readString()
            val id = source.readLong()
            val parentId = if (source.readInt() == 0) { null } else { source.readLong() }
            val cdate = source.readSerializable() as Date
            val text = source.readString()
            val uid = source.readString()
            val author = source.readString()
            val deleted = source.readInt() != 0
            val meta = source.readString()
            val checksum = source.readString()
            val pending = source.readInt() != 0

            return Comment2(
                articleId,
                channelId,
                channelCategory!!,
                id,
                parentId,
                cdate,
                text,
                uid,
                author!!,
                deleted,
                meta,
                checksum!!,
                pending,
            )
        }

        override fun newArray(size: Int): Array<Comment2?> {
            return arrayOfNulls(size)
        }
    }
}
