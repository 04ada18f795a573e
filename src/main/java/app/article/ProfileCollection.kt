/*
 * Immutable record for one profile collection row that can be passed between Android components as
 * a Parcelable. The write and read paths must keep the same field order: id, section name,
 * presence flag plus optional timestamp, then hash.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable

/**
 * ProfileCollection table from the local database
 *
 */
data class ProfileCollection (

        val id: Long = 0,
		val type: FeedSection,
		val lastUpdated: Long? = null,
        val profilesHash: String? = null

): Parcelable {

    // implement the Parcelable interface
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(type.name)
        // A null timestamp is written as flag 0 with no long. A non-null one is written as flag 1
        // followed by the long, so the reader knows whether to read the long.
        if ( lastUpdated == null ) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastUpdated)
        }
        out.writeString(profilesHash)
    }
 
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProfileCollection> = ProfileCollectionCreator()
	}

    class ProfileCollectionCreator: Parcelable.Creator<ProfileCollection> {
        /**
         * The section is rebuilt with valueOf from its stored name, so renaming a FeedSection
         * constant breaks reading of parcels written with the old name.
         */
        override fun createFromParcel(parcel: Parcel): ProfileCollection {
            return ProfileCollection(
                parcel.readLong(),
                FeedSection.valueOf(parcel.readString()!!),
                if ( parcel.readInt() == 0 ) { null } else { parcel.readLong() },
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ProfileCollection?> {
            return arrayOfNulls(size)
        }
    }

}
