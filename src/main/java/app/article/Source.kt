/*
 * Source row model that can travel as a Parcelable. fromJson builds one from configuration JSON by
 * resolving the raw kind string to a PostType. Only the resolved apiValue is stored as rawType,
 * while the raw string is kept as kind.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import app.feed.PostType
import app.strings.Translator
import com.renmetix.androidcore.engine.conf.json.SourceJson

/**
 * Source table from the local database
 *
 */
data class Source (

        val id: Long,
        val title: String?,
        val kind: String?,
        val rawType: String

): Parcelable {

    var sort: Int = 0

    val isSocial: Boolean
    get() {
        // An unknown rawType matches no PostType, and a null ordinal is not in the range, so the
        // result is false.
        return PostType.values().firstOrNull { it.apiValue == rawType }?.ordinal in 1..9
    }

    /**
     * Tries the translation key "source.<id>" first, for example "source.42", then the stored
     * title, then the fallback "Source 42".
     */
    fun localizedTitle(localize: Translator) =
        localize.lookup("source.${id}") ?: title ?: "Source ${id}"

    // implement the Parcelable interface
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(kind)
        out.writeString(rawType)
    }
 
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Source> = SourceCreator()

        fun fromJson(json:SourceJson, extraTypes: Map<String, String>?): Source {
            // The kind string comes from the first non-empty value of kind and srckind, else
            // srctype. An exact apiValue match wins over the alias table below, and a null srctype
            // yields NORMAL.
            val knownSrcType = (json.kind.takeUnless { it.isNullOrEmpty() }
                ?: json.srckind.takeUnless { it.isNullOrEmpty() }
                ?: json.srctype)?.let { srcKind ->
                val type =
                    PostType.values().firstOrNull { it.apiValue == srcKind } ?: when (srcKind) {
                        "socialwall" -> PostType.REPORTER
                        "facebook" -> PostType.FACEBOOK_POST
                        "facebook-page-feed" -> PostType.FACEBOOK_POST
                        "facebook-ad" -> PostType.FACEBOOK_AD
                        "instagram" -> PostType.INSTAGRAM
                        "linkedin-group" -> PostType.LINKED_IN
                        "linkedin" -> PostType.LINKED_IN
                        "reporter" -> PostType.REPORTER
                        "reporter-full" -> PostType.REPORTER
                        "twitter" -> PostType.TWEET
                        "twitter-list" -> PostType.TWEET
                        "youtube-channel" -> PostType.YOUTUBE
                        "yammer-group" -> PostType.YAMMER_POST
                        "yammer" -> PostType.YAMMER_POST
                        else -> null
                    }
                when {
                    type != null -> type
                    // extraTypes maps an unknown kind to another apiValue. If that value matches
                    // no PostType, or the mapping is null, the result is NORMAL.
                    extraTypes != null && extraTypes.containsKey(srcKind) -> extraTypes[srcKind]?.let { rawType -> PostType.values().firstOrNull { it.apiValue == rawType } } ?: PostType.NORMAL
                    else -> PostType.NORMAL
                }
            } ?: PostType.NORMAL
            return Source(
                id = json.id,
                title = json.label.takeUnless { it.isNullOrEmpty() } ?: json.name,
                kind = json.kind.takeUnless { it.isNullOrEmpty() } ?: json.srckind.takeUnless { it.isNullOrEmpty() } ?: json.srctype,
                rawType = knownSrcType.apiValue
            ).also {
                // sort is not a constructor property, so it is set afterwards. It is left out of
                // equals and hashCode and is not written to the parcel, so an unparcelled Source
                // has sort 0.
                it.sort = json.sort
            }
        }
	}

    class SourceCreator: Parcelable.Creator<Source> {
		override fun createFromParcel(parcel: Parcel): Source {
			return Source(
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!
			)
		}
        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }

}
