package app.core

suspend fun CoreApplicationModel.openConversationCoroutine(conversationId: String) {
    // The conversation opens from the root context rather than the current page.
    navigator.onContentFragment { navigation, pageContext ->
        navigation.openScreen(pageContext, navigation.rootContext, conversationId)
    }
}
