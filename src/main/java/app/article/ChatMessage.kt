/*
 * Models one chat message, builds it from a server Message, and renders display text for system
 * events. fromJson picks the message kind and turns the boolean status into 1 or 0. getMessageText
 * reads the "type" key in meta and matches it against ArticleHelpers.conversationEventName.
 * TypeLookup.typeCodes then turns that match into a code, which chooses the translated template
 * and the meta fields that fill it.
 */
package app.article

import android.util.Log
import androidx.lifecycle.a1_2
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.messenger.json.Message
import app.feed.cell.ArticleHelpers
import app.json.selectValue
import enums.EnumOrdinals
import app.strings.TextKey
import app.strings.Translator
import java.util.Date
import java.util.UUID

data class ChatMessage(
	val id: String,
	val conversationId: String,
	val fromId: String?,
	val type: TagSource,
	val cdate: Date?,
	val message: String?,
	val meta: String? = null,
	val attachments: String? = null,
	val status: Int = 1,
	val workUUID: UUID? = null
) {
	val metaJson: Map<String, Any?>?
		get() = meta?.let { a1_2.d0(it) }

	companion object {
		fun fromJson(
			messageJson: Message,
			conversationId: String
		): ChatMessage {
			// A type label with no matching TagSource falls back to SYSTEM when the sender is null
			// or blank, and to USER otherwise.
			return ChatMessage(
				messageJson.id,
				conversationId,
				messageJson.from,
				TagSource.values().find { it.label == messageJson.type }
					?: (
						if (messageJson.from.isNullOrBlank()) TagSource.SYSTEM
						else TagSource.USER
					),
				messageJson.cdate,
				messageJson.message,
				messageJson.meta,
				if (messageJson.attachments.isNullOrEmpty()) null else a1_2.b0(messageJson.attachments),
				if (messageJson.status) 1 else 0
			)
		}
	}

	fun areCellContentsTheSame(other: ChatMessage): Boolean {
		// When either side has a workUUID, the ids may differ and the messages still count as the
		// same cell, as long as message, meta and attachments are equal.
		return (id == other.id || workUUID != null || other.workUUID != null)
			&& message == other.message && meta == other.meta && attachments == other.attachments
	}

	fun areContentsTheSame(other: ChatMessage): Boolean {
		return id == other.id && message == other.message && meta == other.meta && attachments == other.attachments
	}

	suspend fun getMessageText(
		database: CoreDatabase,
		translator: Translator,
		friend: ContactProfile?
	): String? {
		val meta = meta?.let { a1_2.d0(it) }
		// USER messages show their raw text, so meta is consulted only for other kinds.
		if (type == TagSource.USER) return message
		val senderName = friend?.fullName ?: fromId
		// This local shadows the property and is 0 when meta is missing, has no "type" key, or
		// matches no event name.
		val type = meta?.let { selectValue("type", it, true).valueAs(String::class.java, false) }?.let { type ->
			EnumOrdinals.values(5).firstOrNull {
				ArticleHelpers.conversationEventName(it) == type
			}
		} ?: 0
		// 0 means no known kind; otherwise the kind is looked up by its ordinal
		val typeI = if (type == 0) {
			-1
		} else {
			// For example, ordinal 2 gives code 3 (group name changed), and ordinals past 3 give
			// 0, which goes to the else branch.
			TypeLookup.typeCodes[EnumOrdinals.ordinal(type)]
		}

		when (typeI) {
			4 -> {
				if (senderName == null) return null

				return translator.translate(TextKey.MESSAGING_GROUP_IMAGE_CHANGED)
					.replace("%@", senderName)
			}
			3 -> {
				if (senderName == null || (meta == null)) return null
				val groupName = selectValue("name", meta, true).valueAs(String::class.java, false)
				if (groupName == null) return null

				return translator.translate(TextKey.MESSAGING_GROUP_NAME_CHANGED)
					.replaceFirst("%@", senderName)
					.replaceFirst("%@", groupName)
			}
			1, 2 -> {
				val lookupKey = meta?.let { selectValue("uid", it, true).valueAs(String::class.java, true) }
				if (lookupKey.isNullOrEmpty()) {
					Log.w(
						"Message",
						"found a memberAdded systemMessage, but we don't know this person..."
					)
					return null
				}

				if (senderName == null) return null

				// When the affected uid is the sender's own id, the event reads as leaving the
				// group.
				if (lookupKey == fromId) {
					return translator.translate(TextKey.MESSAGING_USER_LEFT_GROUP)
						.replaceFirst("%@", senderName)
				}

				val messageKey =
					takeIf { type == 1 }?.let { TextKey.MESSAGING_MEMBER_ADDED_TO_GROUP }
						?: TextKey.MESSAGING_MEMBER_REMOVED_FROM_GROUP
				val memberText = translator.translate(messageKey)
				val friendOrKey =
					database.contactDao().getContactByLookupKey(lookupKey)?.fullName
						?: lookupKey

				return memberText
					.replaceFirst("%@", senderName)
					.replaceFirst("%@", friendOrKey)
			}
			else -> {
				// Codes -1, 0 and any unmapped code show meta's "text" field, or null if it is
				// absent.
				return meta?.let { selectValue("text", it, true).valueAs(String::class.java, false) }
			}
		}
	}

	// The text form carries the entity name "Message"
	override fun toString(): String {
		return "Message(id=$id, conversationId=$conversationId, fromId=$fromId, type=$type, cdate=$cdate, " +
			"message=$message, meta=$meta, attachments=$attachments, status=$status, workUUID=$workUUID)"
	}

	object TypeLookup {
		/**
		 * There is one slot for each value of EnumOrdinals.values(5). The first four slots get
		 * codes 1 to 4, and the rest stay 0.
		 */
		val typeCodes = IntArray(EnumOrdinals.values(5).size) {
			0
		}.also {
			it[0] = 1
			it[1] = 2
			it[2] = 3
			it[3] = 4
		}
	}
}
