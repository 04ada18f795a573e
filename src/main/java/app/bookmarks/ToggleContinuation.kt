/*
 * Toggles the owner's bookmark, removing it when bookmarked and otherwise adding it.
 */
package app.bookmarks

class ToggleContinuation(
    private val owner: BookmarksConfiguration
) {
    suspend operator fun invoke() {
        if (owner.isBookmarked.value == true) {
            owner.remove()
        } else {
            owner.add()
        }
    }
}
