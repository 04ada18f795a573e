/*
 * Decides whether an article context satisfies a configured rule. matches first finds the
 * article's channel, either from the context or by a blocking database lookup. When the rule names
 * a channel selector, that channel is checked against it. Then SelectorMatchers.matchesFilters
 * runs on the include map and again on the exclude map. A filter key narrows the match only when
 * it is present and non-empty, and the article passes when include holds and exclude does not.
 */
package app.config3

import android.util.Log
import app.json.findValue
import app.json.selectValue
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.runBlocking

class ArticleSelectorConfig(
    channelSelectors: ChannelSelectorFunction,
    rawData: Map<String, Any?>
) : ConditionRule(rawData) {
    /**
     * Resolves a selector name through the constructor's ChannelSelectorFunction on every call; a
     * non-null result of any other type makes the cast throw ClassCastException.
     */
    val channelSelectors: (String) -> ChannelSelectorConfig? = { channelSelectors.i(it) as ChannelSelectorConfig? }
    /**
     * Name of the channel selector to apply; null skips the channel check entirely.
     */
    val channel: String? = findValue("channel", rawData, true) as String?

    override fun matches(context: ContextNode): Boolean {
        if (context !is ArticleContext) return false

        // Channel of the article, loaded from the database when the context does not know it
        val selectedChannel =
            context.findChannelContext() ?: runBlocking { context.rootContext.database.channelDao().getById(context.article.channelId)?.let { ChannelContext(it, context.rootContext) } }

        // Does channel match channelSelectors selector
        if (selectedChannel != null && channel != null) {
            // A name with no configured selector is only logged, so the article is not rejected
            // for it; the check is also skipped when no channel could be found.
            val selector = channelSelectors(channel)
            if (selector != null) {
                if (!selector.matches(selectedChannel)) {
                    return false
                }
            } else {
                Log.d("Selectors", "No matching channel selector found for '$channel'")
            }
        }

        // A null from matchesFilters means the map is absent or empty, so a missing include admits
        // everything and a missing exclude rejects nothing. Example: include null, exclude {kind:
        // ["video"]} and a source of kind "video" gives true && !true, so false.
        val mustIncludeMatch = SelectorMatchers.matchesFilters(context, include) ?: true
        val mustExcludeMatch = SelectorMatchers.matchesFilters(context, exclude) ?: false
        return mustIncludeMatch && !mustExcludeMatch
    }

    object SelectorMatchers {
        fun matchesFilters(
            context: ArticleContext,
            selector: Map<String, Any?>?
        ): Boolean? {
            // Every key present in the map must pass, so when this runs on exclude, the article is
            // excluded only when all given keys match it.
            if (selector.isNullOrEmpty()) return null

            // Each check is written as false == ...: an absent key or empty list yields null,
            // which is not false, so the check passes; only an explicit mismatch returns false.
            if (false == selectValue("hasMedia", selector, true).castTo(Boolean::class.javaObjectType, true)?.let { hasMedia ->
                    return@let (hasMedia == context.article.coverMedia)
                }) return false

            // Ids are compared as strings, so an entry passes only if it equals id.toString(); a
            // numeric entry 7 is never equal to "7".
            if (false == (selectValue("id", selector, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { contentIds ->
                    return@let contentIds.contains(context.article.id.toString())
                }) return false

            if (false == (selectValue("type", selector, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { contentTypes ->
                    return@let contentTypes.contains(context.source.rawType)
                }) return false

            if (false == (selectValue("kind", selector, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { contentKinds ->
                    return@let contentKinds.contains(context.source.kind)
                }) return false

            if (false == (selectValue("sourceId", selector, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { sourceIds ->
                    return@let sourceIds.contains(context.source.id.toString())
                }) return false

            // Source may be given as a string, a number or a list
            val source = selectValue("source", selector, true)
            // A string source becomes a one-item list and a Long becomes its decimal string. A
            // list without numbers stays as it is. A list holding numbers goes through toLong(),
            // so [12, "13"] becomes ["12", "13"] and 12.7 becomes "12". An absent or empty value
            // gives null, so there is no check.
            val sourceIds: List<Any?>? = source.valueAs(String::class.java)?.let { listOf(it) }
                ?: source.valueAs(Long::class.javaObjectType)?.toString()?.let { listOf(it) }
                ?: (source.castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() && it.none { e -> e is Number } }
                ?: (source.castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { if (it is Number) it.toLong().toString() else it }

            if (sourceIds != null && !sourceIds.contains(context.source.id.toString())) return false

            if (false == (selectValue("contentSpecTag", selector, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { tags ->
                        return@let tags.contains(context.article.contentSpecTag)
                    }) return false

            if (false == (selectValue("tags", selector, true).castTo(List::class.java, true) as? List<String>)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { filterTags ->
                        val articleTags = context.articleDetail.tags
                        // Substring test: filter tag "sports-news" matches article tag "sports".
                        // An article with no tags fails any non-empty tags filter.
                        return@let filterTags.any { filterTag -> articleTags.any { filterTag.contains(it) } }
                    }) return false

            // Reached only when no present key rejected the article.
            return true
        }
    }
}
