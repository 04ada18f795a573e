/*
 * Finds the article rule whose id matches selectorId, runs an ArticleContextSelector over its data
 * and navigates to the first result; a missing rule, data or result returns without navigating.
 */
package content.navigation

import android.view.View
import context.ArticleContextSelector
import context.ContextNode

suspend fun ArticleSelectorCoroutine(selectorId: String, parent: ContextNode, navigation: ContentNavigation, view: View) {
    val rootContext = parent.getRootContext()
    val rule = rootContext.getAppConfig().getArticles().firstOrNull { it.id == selectorId }
    val parameters = rule?.data ?: return
    val nextOrNull = ArticleContextSelector(rootContext, parameters).first() ?: return
    navigation.handleSelectOnComponent(nextOrNull, view)
}
