/*
 * Holds six optional profile strings and makes them Parcelable by hand: writeToParcel writes them
 * in constructor order, and the nested creator, exposed as CREATOR, reads them back in that same
 * order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class BasicProfile(
    val uid: String? = null,
    val ruid: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val jobTitle: String? = null,
    val picture: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; swapping two lines on
     * either side would put each value into its neighbour's field. Null values are written as null
     * strings and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(ruid)
        out.writeString(fullName)
        out.writeString(lastName)
        out.writeString(jobTitle)
        out.writeString(picture)
    }

    class BasicProfileCreator : Parcelable.Creator<BasicProfile> {

        override fun createFromParcel(parcel: Parcel): BasicProfile {
            return BasicProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BasicProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BasicProfileCreator()
    }
}
