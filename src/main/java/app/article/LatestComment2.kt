/*
 * LatestComment2 holds one comment's ids, text, author and creation date and moves it through a
 * Parcel; LatestCommentCreator rebuilds it by reading the fields in the order writeToParcel wrote
 * them.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LatestComment2 (
    val id : Long,
    val articleId : Long,
	val channelId : Long,
	val channelCategory : String,
	val uid : String?,
	val comment : String?,
	val author : String,
	val cdate : Date
) : Parcelable{

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, i: Int) {

		with(out) {

			writeLong(id)
			writeLong(articleId)
			writeLong(channelId)
			writeString(channelCategory)
			writeString(uid)
			writeString(comment)
			writeString(author)
			// The reader casts this to a non-null Date, so a parcel holding a null date fails in
			// createFromParcel.
			writeSerializable(cdate)

		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<LatestComment2> = LatestCommentCreator()

	}

	class LatestCommentCreator : Parcelable.Creator<LatestComment2> {
		/**
		 * channelCategory and author are asserted non-null with !!, while uid and comment may come
		 * back null.
		 */
		override fun createFromParcel(parcel: Parcel): LatestComment2? =
			with(parcel){
				LatestComment2(
					id = readLong(),
					articleId = readLong(),
					channelId = readLong(),
					channelCategory = readString()!!,
					uid = readString(),
					comment = readString(),
					author = readString()!!,
					cdate = readSerializable() as Date
				)
		}

		override fun newArray(size: Int): Array<LatestComment2?> {
			return arrayOfNulls(size)
		}
	}
}
