/*
 * Opens a conversation participant's profile from the nav bar via a new data source.
 */
package app.navbar

import android.view.View
import app.article.ContactProfile
import context.ProfileContext

@Suppress("UNCHECKED_CAST")
suspend fun conversationBarClick(
    item: NavBarItem.ConversationBarItem,
    view: View
) {
    // Skips the participant whose uid matches the navigation state; a null list yields no
    // selection.
    val p = (item.context.participants.value as List<ContactProfile>? ?: emptyList()).firstOrNull {
        val ns = item.context.rootContext.navigationState
        (ns == null || it.uid != ns.uid)
    }
    p?.let {
        val ds = item.context.createDataSource()
        ds.handleSelect(ProfileContext(it, item.context), view, true)
    }
}
