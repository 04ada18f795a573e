/*
 * Pairs a chat message with its sender's profile. The message behaves like a required late-set
 * field: reading it before setMessage throws, and setMessage rejects null. The sender profile has
 * no such checks and may stay null.
 */
package app.content;

import app.article.ChatMessage;
import app.article.ContactProfile;
import ci.Intrinsics;

public final class MessageWithSender {

	public ChatMessage message;
	private ContactProfile senderProfile;

	public final ChatMessage getMessage() {
		ChatMessage message = this.message;
		if (message == null) {
			Intrinsics.throwUninitializedPropertyAccessException("message");
			throw null;
		}

		return message;
	}

	public final void setMessage(ChatMessage message) {
		Intrinsics.checkNotNullParameter(message, "<set-?>");
		this.message = message;
	}

	public final ContactProfile getSenderProfile() {
		return senderProfile;
	}

	public final void setSenderProfile(ContactProfile senderProfile) {
		this.senderProfile = senderProfile;
	}

}
