/*
 * Looks up the configured article entry whose id equals selectorId and returns the article of its
 * selector's first result; returns null when no entry or data matches.
 */
package app.settings

import app.article.Article2
import context.ArticleContextSelector
import app.table.TableModel

class MenuArticleLoader(
    private val selectorId: String,
    private val owner: TableModel
) {
    suspend operator fun invoke(): Article2? {
        val menu =
            owner.context.appConfig.getArticles().firstOrNull { it.id == selectorId }?.data
                ?: return null
        val articles = ArticleContextSelector(owner.context, menu)


        val article = articles.first()?.article

        return article
    }
}
