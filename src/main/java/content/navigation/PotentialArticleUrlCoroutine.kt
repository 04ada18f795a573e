/*
 * Treats a link as an article link only when its host is listed in the locale's
 * potentialArticleLinkDomains setting, then downloads that article and navigates to it under its
 * channel's context. Returns true only when navigation happened.
 */
package content.navigation

import android.util.Log
import android.view.View
import app.json.selectValue
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import okhttp3.HttpUrl as HttpRequest

@Suppress("UNCHECKED_CAST")
suspend fun PotentialArticleUrlCoroutine(navigation: ContentNavigation, link: HttpRequest, view: View): Boolean {
    val localeSettings = navigation.config.getLocaleSettings().settings

    val potentialLinkDomainsValue = localeSettings
        ?.let { values -> selectValue("potentialArticleLinkDomains", values, true) }
    // The setting may hold either a list of domains or a single domain string; the string is
    // wrapped into a one-element list.
    val potentialLinkDomains: List<String>? = potentialLinkDomainsValue?.castTo(List::class.java, true) as List<String>?
        ?: potentialLinkDomainsValue?.castTo(String::class.java, true)?.let { listOf(it) }
    val isMediaLink = potentialLinkDomains?.any { it == link.host } ?: false

    if (!isMediaLink) {
        return false
    }

    try {
        navigation.repository.loadingObservable.set(true)
        val api = navigation.rootContext.getRootContext().services.app.feedRepository
        val url = link.toString()
        val articleByLink = api.downloadArticleByLink(url)

        if (articleByLink != null) {
            val allChannelIds = listOf(articleByLink.article.channelId)
            val channels = navigation.database.channelDao().getByIds(allChannelIds)
            val relatedChannel = channels.firstOrNull()

            // Falls back to the root context when the article's channel is not found in the local
            // database.
            val parentContext: ContextNode = if (relatedChannel != null) {
                ChannelContext(relatedChannel, navigation.rootContext)
            } else {
                navigation.rootContext
            }

            val newContext = ArticleContext.ArticleContextFactory.create(articleByLink, parentContext)
            navigation.handleSelectOnComponent(newContext, view)
            return true
        }
        navigation.repository.loadingObservable.set(false)
    } catch (e: Throwable) {
        Log.e("Navigation", "Failed to download articleByLink", e)
    } finally {
        // Clears the loading flag on every exit, including the return after navigation and after a
        // logged download failure.
        navigation.repository.loadingObservable.set(false)
    }

    return false
}
