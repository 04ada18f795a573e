package context

import com.renmetix.androidcore.engine.timeline.ArticleDetail

/** Article context that takes the author picture from the article's metadata. */
class ArticleContextVariantD(articleDetail: ArticleDetail, parent: ContextNode) : ArticleDetailContext(articleDetail, parent) {
    /**
     * Second subtitle is the author's picture URL, read from article metadata by path.
     */
    override fun getSubtitle2(): String? {
        return articleDetail.article.valueFromMeta("renmetixArticleProps.author.picture.url") as String?
    }
}
