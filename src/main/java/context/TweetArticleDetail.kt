/*
 * Supplies a tweet's article detail whose second subtitle is the poster's profile image URL with
 * "_normal" removed, or null when it is missing or unreadable.
 */
package context

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class TweetArticleDetail(
    articleDetail: ArticleDetail,
    parent: ContextNode
) : ArticleDetailContext(articleDetail, parent) {
    override fun getSubtitle2(): String? {
        return try {
            val value = article.valueFromMeta(
                "tweet.user.profile_image_url_https"
            ) as String?
            value?.replace("_normal", "")
        } catch (e: Throwable) {
            null
        }
    }
}
