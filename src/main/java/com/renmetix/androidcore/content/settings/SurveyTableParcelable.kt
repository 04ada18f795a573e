/*
 * Carries a survey table's title and its ParcelableInsert through a Parcel.
 * SettingsCategory.SURVEY is passed to the superclass, so the category never needs to be written.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.insert.ParcelableInsert
import app.settings.SettingsCategory

@Keep
class SurveyTableParcelable(val tableTitle: String? = null, val parcelableInsert: ParcelableInsert)
    : BasicTableParcelable(SettingsCategory.SURVEY, tableTitle) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tableTitle)
        parcelableInsert.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SurveyTableParcelable>
                = object : Parcelable.Creator<SurveyTableParcelable> {

            override fun createFromParcel(parcel: Parcel): SurveyTableParcelable {
                // Reads back in the same order that writeToParcel writes, title then insert,
                // because a Parcel has no field names to match on.
                return SurveyTableParcelable(
                    parcel.readString(),
                    ParcelableInsert.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SurveyTableParcelable?> {
                return arrayOfNulls<SurveyTableParcelable>(size)
            }

        }
    }

}
