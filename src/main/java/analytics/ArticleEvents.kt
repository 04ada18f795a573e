package analytics

import app.article.Article2
import org.json.JSONObject
import table.AnalyticsEvents

/**
 * The queued "event" message of an action on an article (e.g. "favorite_add"): the action as its
 * type, the article by id, channel and category.
 */
fun String.toArticleEvent(article: Article2): AnalyticsEventData =
    AnalyticsEvents.create(
        "\"type\": ${JSONObject.quote(this)}, \"extra\": {\"articleId\": ${article.id}, " +
            "\"channelId\": ${article.channelId}, \"channelCategory\": ${JSONObject.quote(article.channelCategory)}}",
        table = "event"
    )
