/*
 * Supplies an article detail whose second subtitle is the author's mugshot URL from the article
 * metadata, or null when absent.
 */
package context

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class AuthorArticleDetail(
    articleDetail: ArticleDetail,
    parent: ContextNode
) : ArticleDetailContext(articleDetail, parent) {
    override fun getSubtitle2(): String? {
        val value = article.valueFromMeta("authorInfo.mugshot_url")
        return value?.toString()
    }
}
