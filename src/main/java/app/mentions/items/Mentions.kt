package app.mentions.items

import android.os.Parcel
import android.os.Parcelable
import app.mentions2.MentionCallbacks
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * A mention stored with a text: the mentioned value and its range (start, exclusive end) in that text.
 */
abstract class MentionItem {
    abstract val value: String
    abstract val range: List<Int>

    // The mention as a comment stores it in its meta "entities": kind, value and range
    fun toMap(): Map<String, Any> = mapOf("type" to if (this is TagItem) "tag" else "profile", "value" to value, "range" to range)

    companion object {
        // The mention stored by toMap; null when the value or a start and end of the range is missing
        fun fromMap(map: Map<*, *>): MentionItem? {
            val value = map["value"] as? String ?: return null
            val range = (map["range"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }
            if (range == null || range.size < 2) return null
            return if (map["type"] == "tag") TagItem(value, range) else ProfileItem(value, range)
        }
    }
}

data class ProfileItem(override val value: String, override val range: List<Int>) : MentionItem()

data class TagItem(override val value: String, override val range: List<Int>) : MentionItem()

/**
 * The full name, its first word when partial, nothing when the mention is not shown.
 */
internal fun mentionLabel(name: String, mode: MentionCallbacks.MentionDisplayMode): String = when (mode) {
    MentionCallbacks.MentionDisplayMode.FULL -> name
    MentionCallbacks.MentionDisplayMode.PARTIAL -> name.trim().substringBefore(' ')
    MentionCallbacks.MentionDisplayMode.NONE -> ""
}

/**
 * A mentioned profile, shown under its name.
 */
class ProfileMention(val uid: String, val name: String) : Mentionable {
    override fun getMentionLabel(mode: MentionCallbacks.MentionDisplayMode): String = mentionLabel(name, mode)

    override fun onAutoCompleteDismissed() {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileMention> {
            override fun createFromParcel(parcel: Parcel) = ProfileMention(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ProfileMention>(size)
        }
    }
}

/**
 * A mentioned tag, shown under its name.
 */
class TagMention(val tag: String, val name: String) : Mentionable {
    override fun getMentionLabel(mode: MentionCallbacks.MentionDisplayMode): String = mentionLabel(name, mode)

    override fun onAutoCompleteDismissed() {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagMention> {
            override fun createFromParcel(parcel: Parcel) = TagMention(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TagMention>(size)
        }
    }
}

/**
 * A web address found in a text, shown as it is written.
 */
class LinkMention(val url: String) : Mentionable {
    override fun getMentionLabel(mode: MentionCallbacks.MentionDisplayMode): String = mentionLabel(url, mode)

    override fun onAutoCompleteDismissed() {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkMention> {
            override fun createFromParcel(parcel: Parcel) = LinkMention(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LinkMention>(size)
        }
    }
}
