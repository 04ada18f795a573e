package content.navigation

import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import retrofit2.HttpException
import timeline.TimelineClient

/**
 * Asks the platform which article a link points to (the timeline API's articleByLink) and builds it
 * as the detail screen shows it. Null when the platform knows no article for the link (404).
 */
suspend fun TimelineClient.downloadArticleByLink(link: String): ArticleDetail? {
    val json = try {
        getArticleApi().fetchArticleByLink(link, resolveLanguage())
    } catch (e: HttpException) {
        if (e.code() == 404) return null
        throw e
    }
    // The response carries the article's fields and its full sources side by side.
    val article = Article(
        id = json.id,
        createdDate = json.cdate,
        modifiedDate = json.mdate,
        sources = json.sources.map { it.id },
        author = json.author,
        authorUid = json.authorUid,
        title = json.title,
        link = json.link,
        description = json.descr,
        media = json.media,
        content = json.content,
        meta = json.meta,
        tags = json.tags,
        numLikes = json.numLikes,
        numComments = json.numComments,
        liked = json.liked,
        intro = json.intro,
        contentSpecTag = json.contentSpecTag
    )
    return parseArticleDetailFromJson(ArticleDetailResponse(article, json.sources))
}
