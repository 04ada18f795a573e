package app.welmevik

import android.view.View
import app.article.ContactProfile
import context.ProfileContext

class ProfileClickAction(
    val comment: ContactProfile,
    private val cell: AuthorModel,
    private val profileView: View
) {
    /**
     * Opens the comment's profile from the tapped view through the cell's navigator.
     */
    suspend fun perform() {
        val context = ProfileContext(comment, cell.context)
        cell.context.navigator.handleSelect(context, profileView, true)
    }
}
