/*
 * Shows an article by first selecting its context as if from a detail view, then opening its
 * comments with no variables. OpenArticleCommentsCoroutine runs it on the main thread when no
 * comment id is given.
 */
package content.navigation

import android.view.View
import context.ArticleContext

internal class ShowArticleCoroutine(
    private val navigation: ContentNavigation,
    private val articleContext: ArticleContext,
    private val view: View,
) {
    suspend fun run() {
        navigation.handleSelect(
            context = articleContext,
            view = view,
            fromDetail = true
        )

        navigation.openArticleComments(view, articleContext, null)
    }
}
