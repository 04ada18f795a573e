/*
 * Conversation2 carries one conversation's identity, dates, unread count and user flags across a
 * Parcel. writeToParcel writes the fields in a fixed sequence, and
 * ConversationCreator.createFromParcel reads them back in that same sequence, so adding, removing
 * or reordering a field must be done in both places.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Conversation2 (

	val id : String,
	val type : TagAudience,
	val cdate : Date? = null,
	val mdate : Date? = null,
	val latestMessageDate : Date? = null,
	val lastSeenMsgDate : Date? = null,
	val numberOfNewMessages : Int = 0,
	val properties : String? = null,
	val profileCollectionId: Long,
	val auto: Boolean,
	val isRemovedByUser: Boolean = false,
	val isArchivedByUser: Boolean = false

): Parcelable{

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, i: Int) {

		with(out) {

			writeString(id)
			// The enum travels as its constant name; the reader's valueOf throws if a constant is
			// renamed between write and read.
			writeString(type.name)
			writeSerializable(cdate)
			writeSerializable(mdate)
			writeSerializable(latestMessageDate)
			writeSerializable(lastSeenMsgDate)
			writeInt(numberOfNewMessages)
			writeString(properties)
			writeLong(profileCollectionId)
			// Each Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
			writeInt(if (auto) 1 else 0)
			writeInt(if (isRemovedByUser) 1 else 0)
			writeInt(if (isArchivedByUser) 1 else 0)

		}
	}

	companion object {

		@JvmField val CREATOR : Parcelable.Creator<Conversation2> = ConversationCreator()

		const val DRAFT_CONVERSATION_ID = "draft_conversation"
	}

	class ConversationCreator : Parcelable.Creator<Conversation2> {

		/**
		 * Reads must follow writeToParcel's order exactly; a null id or type string throws at its
		 * !! assertion.
		 */
		override fun createFromParcel(parcel: Parcel): Conversation2? =
			with(parcel) {
				Conversation2(

					id = readString()!!,
					type = TagAudience.valueOf(readString()!!),
					cdate = readSerializable() as Date?,
					mdate = readSerializable() as Date?,
					latestMessageDate = readSerializable() as Date?,
					lastSeenMsgDate = readSerializable() as Date?,
					numberOfNewMessages = readInt(),
					properties = readString(),
					profileCollectionId = readLong(),
					auto = (readInt() != 0),
					isRemovedByUser = (readInt() != 0),
					isArchivedByUser = (readInt() != 0)

				)

			}

		override fun newArray(size: Int): Array<Conversation2?> = arrayOfNulls(size)
	}

}
