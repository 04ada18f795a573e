package app.navbar

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The click on a conversation's bar (bar_conversation): opens the profile of the conversation's other participant. */
class BarItemClickAction(private val item: NavBarItem.ConversationBarItem, private val view: View, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = conversationBarClick(item, view)
}
