/*
 * Describes a search engine by key, optional label, list type and optional filters. It is read
 * from JSON through a Moshi-generated adapter and passed through a Parcel field by field.
 */
package com.renmetix.androidcore.engine.feature

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass as p_2
import app.bookmarks.ArticleListType

@p_2(generateAdapter = true)
data class SearchEngine(
    val key: String,
    val label: String?,
    val type: ArticleListType,
    val filters: List<SearchEngineFilter>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeString(type.name)
        // The flag separates null from empty: null writes [0], an empty list writes [1, 0], and
        // two filters write [1, 2, filter, filter].
        dest.writeInt(if (filters == null) 0 else 1)
        filters?.let {
            dest.writeInt(it.size)
            for (filter in it) {
                filter.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchEngine> {
        override fun createFromParcel(parcel: Parcel): SearchEngine {
            val key = parcel.readString()!!
            val label = parcel.readString()
            // The type is read back by enum name, so a renamed constant or a missing string
            // throws.
            val type = ArticleListType.valueOf(parcel.readString()!!)
            val filters: List<SearchEngineFilter>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SearchEngineFilter>(size).apply {
                    for (i in 0 until size) {
                        add(SearchEngineFilter.createFromParcel(parcel))
                    }
                }
            }
            return SearchEngine(key, label, type, filters)
        }

        override fun newArray(size: Int): Array<SearchEngine?> {
            return arrayOfNulls(size)
        }
    }
}
