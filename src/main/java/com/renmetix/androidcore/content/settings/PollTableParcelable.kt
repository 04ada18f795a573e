/*
 * Carries a poll table's title and a ParcelableInsert through a Parcel. The category is fixed to
 * SettingsCategory.POLL by the superclass call, so it never has to be stored.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.insert.ParcelableInsert
import app.settings.SettingsCategory

@Keep
class PollTableParcelable(val tableTitle: String? = null, val parcelableInsert: ParcelableInsert)
    : BasicTableParcelable(SettingsCategory.POLL, tableTitle) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here must match createFromParcel: the title comes first, then the insert's own
        // fields. The category is left out because the constructor restores it.
        out.writeString(tableTitle)
        parcelableInsert.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PollTableParcelable>
                = object : Parcelable.Creator<PollTableParcelable> {

            override fun createFromParcel(parcel: Parcel): PollTableParcelable {
                return PollTableParcelable(
                    parcel.readString(),
                    ParcelableInsert.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PollTableParcelable?> {
                return arrayOfNulls<PollTableParcelable>(size)
            }

        }
    }

}
