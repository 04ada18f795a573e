/*
 * Toggles whether the given conversation is archived.
 */
package app.navbar

import context.ConversationContext

suspend fun factoryCreate13(
    conversationContext: ConversationContext
) {
    conversationContext.toggleArchiveConversation()
}
