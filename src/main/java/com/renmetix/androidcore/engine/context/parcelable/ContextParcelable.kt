/*
 * A base parcelable context holds a ContextType, an optional parcelable payload, an optional
 * parent context that forms a chain, and a tab-bar flag. They are written and read back in that
 * order.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import context.ContextType

@Keep
open class ContextParcelable(
    val type: ContextType,
    val data: Parcelable?,
    val parentContext: ContextParcelable?,
    var rendererShouldHideTabBar: Boolean = false
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by name and comes back through valueOf, so renaming a constant
        // breaks parcels written earlier. A null string fails at the !! on read.
        dest.writeString(type.name)
        dest.writeParcelable(data, flags)
        // writeParcelable records the concrete class, so a parent may be a subclass, and a chain
        // of parents is written recursively.
        dest.writeParcelable(parentContext, flags)
        dest.writeInt(if (rendererShouldHideTabBar) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContextParcelable> {
        override fun createFromParcel(parcel: Parcel): ContextParcelable {
            return ContextParcelable(
                ContextType.valueOf(parcel.readString()!!),
                parcel.readParcelable(ContextParcelable::class.java.classLoader),
                parcel.readParcelable(ContextParcelable::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContextParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
