/*
 * Parcelable holder pairing an optional ContextParcelable with an optional params string, so both
 * can be put into a Bundle or Intent as one value.
 */
package com.renmetix.androidcore.android

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

@Keep
class NavDestinationVariables(val context: ContextParcelable?, val params: String?): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel: the parcelable first,
     * then the string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(context, flags)
        out.writeString(params)
    }

    class ParcelCreator: Parcelable.Creator<NavDestinationVariables> {
        override fun newArray(size: Int): Array<NavDestinationVariables?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): NavDestinationVariables {
            // This class's loader is passed so that the nested ContextParcelable class can be
            // found while unparcelling.
            return NavDestinationVariables(parcel.readParcelable<ContextParcelable>(NavDestinationVariables::class.java.classLoader), parcel.readString())
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavDestinationVariables> = ParcelCreator()
    }
}
