package analytics

import app.article.Article2
import app.article.Comment2
import app.util2.toJsonString
import table.AnalyticsEvents

/**
 * The queued "comment" messages of the comments screen: a new comment, an edit and a delete. Each
 * names the article by id, channel and category; the text's mentions go in meta.entities.
 */
object AnalyticsEventFactory {
    private const val COMMENT = "comment"

    fun commentPosted(text: String, entities: List<Map<String, Any>>?, fullName: String, article: Article2, replyTo: Comment2?): AnalyticsEventData =
        create(articleFields(article) + mapOf("parent_id" to replyTo?.id, "comment" to text, "author" to fullName, "meta" to entities?.let { mapOf("entities" to it) }))

    fun commentUpdated(text: String, entities: List<Map<String, Any>>?, comment: Comment2, fullName: String, article: Article2, replyTo: Comment2?): AnalyticsEventData =
        create(articleFields(article) + mapOf("id" to comment.id, "parent_id" to replyTo?.id, "comment" to text, "author" to fullName, "meta" to entities?.let { mapOf("entities" to it) }))

    fun commentDeleted(comment: Comment2, article: Article2): AnalyticsEventData =
        create(articleFields(article) + mapOf("id" to comment.id, "deleted" to true))

    private fun articleFields(article: Article2): Map<String, Any?> =
        mapOf("articleId" to article.id, "channelId" to article.channelId, "channelCategory" to article.channelCategory)

    // Null fields are left out; the fields go into the message without their enclosing braces
    private fun create(fields: Map<String, Any?>): AnalyticsEventData =
        AnalyticsEvents.create(fields.filterValues { it != null }.toJsonString().removePrefix("{").removeSuffix("}"), table = COMMENT)
}
