/*
 * A search filter option made of a key and an optional label. It is read from JSON through Moshi's
 * generated adapter and passed through a Parcel as two strings.
 */
package com.renmetix.androidcore.engine.feature

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass as p_2

@p_2(generateAdapter = true)
data class SearchEngineFilterOption (
    val key: String,
    val label: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<SearchEngineFilterOption> {
        override fun createFromParcel(parcel: Parcel): SearchEngineFilterOption {
            // The !! on key throws if the string is null, while the label may read back as null.
            return SearchEngineFilterOption(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchEngineFilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
