/*
 * Opens the given conversation by running OpenMessengerCoroutine with the navigation and page
 * context that the navigator's content fragment provides.
 */
package app.core

import content.navigation.OpenMessengerCoroutine
import context.MessengerContext

suspend fun CoreApplicationModel.openConversationCoroutine(conversationId: String) {
    navigator.onContentFragment { navigation, pageContext ->
        OpenMessengerCoroutine(navigation, conversationId, MessengerContext(navigation.rootContext), null, pageContext).run()
    }
}
