package app.article.detail

import table.AnalyticsEvents.Companion.create as parseJsonEvent

/**
 * Sends a view duration and related item information to analytics on fragment pause.
 * If a valid `lastViewTime` exists, it calculates time spent since and attaches structured
 * event data about the channel and article, then clears `lastViewTime`.
 *
 * @receiver The ArticleDetailViewModel containing article detail state and context.
 */
internal suspend fun ArticleDetailViewModel.fragmentPauseReport() =
    lastViewTime?.let { q ->
        val analytics = context.analytics
        val article = context.article
        // Duration is milliseconds since lastViewTime; a channelId of -1 is sent as the string
        // "unknown channel".
        analytics.add(
            change = parseJsonEvent("\n      \"type\": \"view\",\n      \"msg\": ${System.currentTimeMillis() - q.time},\n      \"renderer\": \"ArticleDetail\",\n      ${
                if (article.channelId == -1L)
                    "\"item\": \"unknown channel\""
                else
                    "\"item\": ${article.channelId}"
            },\n      \"item_type\": \"platform_channel\",\n      \"children\": [{\n        \"id\": ${article.id},\n        \"type\": \"platform_article\",\n        \"source\": ${article.sourceId},\n        \"source_type\": \"platform_source\"\n      }]\n    ".trimIndent(), "event"),
            sync = false
        )
        // Cleared so a later pause with no new start time reports nothing.
        lastViewTime = null
    }
