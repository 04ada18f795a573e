/*
 * Counterpart of deletion that pairs the presenter context's appConfig with the article in a
 * BookmarksConfiguration and calls add.
 */
package bookmarks

import app.bookmarks.BookmarksConfiguration
import context.ArticleContext

/**
 * Add the bookmark
 */

class UndoDeleteBookmarkCoroutine(
    private val viewModel: SearchPresenter,
    private val bookmark: ArticleContext,
) {
    suspend fun invoke() {
        val navigator = viewModel.context.appConfig
        val config = BookmarksConfiguration(navigator, bookmark)
        config.add()
    }
}
