/*
 * A named search filter with an optional label, a single- or multi-select flag and a non-null list
 * of options. Moshi reads it from JSON, and a Parcel carries it as key, label, flag, count and
 * then each option inline.
 */
package com.renmetix.androidcore.engine.feature

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass as p_2

@p_2(generateAdapter = true)
data class SearchEngineFilter(
    val key: String,
    val label: String?,
    val multiSelect: Boolean = false,
    val options: List<SearchEngineFilterOption>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeInt(if (multiSelect) 1 else 0)
        // options can't be null, so no presence flag is needed. An empty list writes a count of 0
        // and reads back as an empty list.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchEngineFilter> {
        override fun createFromParcel(parcel: Parcel): SearchEngineFilter {
            // The arguments are evaluated in order, which matches the write order in
            // writeToParcel.
            return SearchEngineFilter(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    ArrayList<SearchEngineFilterOption>(count).apply {
                        for (i in 0 until count) {
                            add(SearchEngineFilterOption.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SearchEngineFilter?> {
            return arrayOfNulls(size)
        }
    }
}
