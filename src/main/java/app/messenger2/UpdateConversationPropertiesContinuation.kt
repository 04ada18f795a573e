/*
 * Sends new conversation properties to the server and, when a response arrives, saves the
 * conversation locally with the server's mdate and the properties as JSON.
 */
package app.messenger2

import app.article.Conversation2
import app.json.getMoshi
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties

internal suspend fun MessengerClient.updateConversationProperties(
  conversation: Conversation2,
  props: ConversationProperties
) {
  val response = messengerApi.updateConversation(conversation.id, props) ?: return
  database.conversationDao().insertChannel(
    conversation.copy(
      mdate = response.mdate ?: conversation.mdate,
      properties = getMoshi().adapter(ConversationProperties::class.java).toJson(props)
    )
  )
}
