/*
 * Carries a settings table description between fragments as a Parcelable. writeToParcel writes the
 * category name, title, data and flag, and ParcelableCreator reads them back in that same order.
 * Changing the order on one side only would mix up the fields. The type is restored by enum name,
 * so a stored name that no longer exists in SettingsCategory makes valueOf throw.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.settings.SettingsCategory

@Keep
open class BasicTableParcelable(
    val type: SettingsCategory, val title: String? = null, val data:
    String? = null, val initiateFullRefreshIfNeeded: Boolean = false
) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type.name)
            writeString(title)
            writeString(data)
            // The Boolean is written as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (initiateFullRefreshIfNeeded) 1 else 0)
        }
    }

    class ParcelableCreator : Parcelable.Creator<BasicTableParcelable> {
        override fun createFromParcel(parcelIn: Parcel): BasicTableParcelable {

            with(parcelIn) {

                return BasicTableParcelable(
                    type = SettingsCategory.valueOf(parcelIn.readString()!!),
                    title = parcelIn.readString(),
                    data = parcelIn.readString(),
                    initiateFullRefreshIfNeeded = parcelIn.readInt() != 0
                )

            }
        }

        override fun newArray(size: Int) = arrayOfNulls<BasicTableParcelable>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BasicTableParcelable> = ParcelableCreator()
    }
}
