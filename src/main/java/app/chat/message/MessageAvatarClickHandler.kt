/*
 * Opens a message sender's profile by passing a ProfileContext and the tapped avatar view to a new
 * data source's handleSelect, and does nothing when the item has no user.
 */
package app.chat.message

import android.view.View
import context.ProfileContext

class MessageAvatarClickHandler(private val item:ConversationMessageItem, private val view:View) {
    suspend fun handleClick() {
        item.user?.let { user ->
            val profileContext = ProfileContext(user, item.context)
            val dataSource = item.context.createDataSource()
            dataSource.handleSelect(profileContext, view, true)
        }
    }

}
