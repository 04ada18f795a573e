/*
 * Resolves the article context named by a wizard step's "article" param. It tries the database
 * first, then the backend, and on an exception falls back to the articles in the app config, read
 * through a selector. Returns null when the param is missing or no config article matches.
 */
package app.wizard2

import app.json.selectValue
import content.navigation.ContentNavigation
import context.ArticleContext
import context.ArticleContextSelector

internal class ArticleContextLoader(
    private val step: ArticleWizardStep
) {

    suspend fun loadArticleContext(): ArticleContext? {
        val articleId = step.getParams()
            ?.let { selectValue("article", it, true).value(String::class.java, true) }
            ?: return null
        try {
            // A non-numeric id throws here and goes to the config fallback, where the raw string
            // is matched against article ids.
            val id = articleId.toLong()
            val navigation = ContentNavigation(step.environment.rootContext)
            navigation.loadArticleFromDatabase(id, null)?.also {
                return it
            }
            // A null from the backend is returned as is; only an exception reaches the fallback.
            val result = navigation.loadArticleFromBackend(id)
            return result
        } catch (e: Exception) {
            // Fall back to the article selector below
        }
        val article = step.environment.appConfig.getArticles()
            .firstOrNull { it.id == articleId } ?: return null
        val selector = ArticleContextSelector(step.environment, article.data)
        return selector.first()
    }

}
