package timeline

import app.article.Article2
import com.renmetix.androidcore.engine.timeline.json.Article

/**
 * Creates an [Article2] entity from a raw [Article] JSON model.
 *
 * Converts the transport-layer [Article] from a [TimelineApi] response
 * into the persistence-layer [Article2] entity.
 */
internal class ArticleEntityCreator(
    private val client: TimelineClient,
    private val timelineId: Long,
    private val language: String,
    private val article: Article,
    private val imageWidth: Int,
) {

    /**
     * Returns null when none of the article's sources is a feed known locally; a null sources list
     * throws. The first match in the article's order wins.
     */
    suspend fun create(): Article2? {
        val sources = client.database.feedDao.findByKind(timelineId, language)
        // First source of the article that is known locally
        val feedId = article.sources!!.firstOrNull { s -> sources.any { it.id == s } } ?: return null
        return Article2.fromJson(
            article, feedId, timelineId, language, imageWidth, article.hasEmbeddedMedia()
        )
    }
}
