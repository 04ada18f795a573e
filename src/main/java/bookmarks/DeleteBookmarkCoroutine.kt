/*
 * Deletes a bookmark by pairing the presenter context's appConfig with the article in a
 * BookmarksConfiguration and calling remove.
 */
package bookmarks

import app.bookmarks.BookmarksConfiguration
import context.ArticleContext

/**
 * Removes the bookmark
 */

class DeleteBookmarkCoroutine(
    private val viewModel: SearchPresenter,
    private val bookmark: ArticleContext,
) {
    suspend fun invoke() {
        val navigator = viewModel.context.appConfig
        val config = BookmarksConfiguration(navigator, bookmark)
        config.remove()
    }
}
