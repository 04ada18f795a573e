package com.renmetix.androidcore.engine.timeline

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.article.Article2
import app.article.ContactProfile
import app.article.Source

/**
 * Represents an article together with its source, tags and the author's profile.
 * @property article The original article.
 * @property source The source info object for the article.
 * @property tags The tags of the article.
 * @property authorsProfile The author's profile or null if the profile info isn't known for this
 * author.
 */
@Keep
data class ArticleDetail(
    val article: Article2,
    val source: Source,
    val tags: List<String>,
    val authorsProfile: ContactProfile? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is article, source, tags, presence flag, then optional profile.
        // createFromParcel reads in exactly this order, so the two must change together.
        article.writeToParcel(parcel, flags)
        source.writeToParcel(parcel, flags)
        parcel.writeStringList(tags)
        // The 0/1 flag tells the reader whether profile data follows, since nothing else in the
        // parcel marks it.
        if (authorsProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorsProfile.writeToParcel(parcel, flags)
        }
    }

    class ArticleDetailCreator : Parcelable.Creator<ArticleDetail> {
        override fun createFromParcel(parcel: Parcel): ArticleDetail {
            // The non-null assertion holds for parcels from writeToParcel, because tags is never
            // null when written.
            return ArticleDetail(
                Article2.CREATOR.createFromParcel(parcel),
                Source.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else ContactProfile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ArticleDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDetail> = ArticleDetailCreator()
    }
}
