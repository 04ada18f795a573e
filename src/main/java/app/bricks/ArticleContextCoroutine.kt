/*
 * Resolves articleId to an ArticleContext by finding the matching ArticleSelectorConfig and taking
 * the first context its ArticleContextSelector yields. The lookup runs in the insert's own
 * context, or in the root context when isUsingRootContext is true. If that gives null, the lookup
 * is repeated against the root context.
 */
package app.bricks

import context.ArticleContext
import context.ArticleContextSelector
import app.config3.ArticleSelectorConfig

suspend fun ArticleContextCoroutine(articleId: String, insert: ArticleItemFactory): ArticleContext? {
    var context = if(insert.isUsingRootContext()) insert.context.getRootContext() else insert.context
    var config = context.getAppConfig()
    // A missing id or a config with null data leaves selector null, so the fallback below runs.
    var contextArticle = (config.articles.value as List<ArticleSelectorConfig>).firstOrNull { it.id == articleId }
    var selector = contextArticle?.data?.let{ ArticleContextSelector( context, it) }
    var articleContext = selector?.first()
    if(articleContext != null)
        return articleContext
    // Fall back to the root context when nothing matched in the insert's own context
    context = insert.context.getRootContext()
    config = context.getAppConfig()
    contextArticle = (config.articles.value as List<ArticleSelectorConfig>).firstOrNull { it.id == articleId }
    selector = contextArticle?.data?.let{ ArticleContextSelector( context, it) }
    articleContext = selector?.first()
    return articleContext
}
