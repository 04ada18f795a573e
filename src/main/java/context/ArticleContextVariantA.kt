package context

import android.view.View
import app.feed.cell.ArticleCell
import app.feed.cell.ArticleItem
import app.feed.cell.FlexReporterPostCellItem
import app.theme2.StyleResolver
import com.renmetix.androidcore.engine.timeline.ArticleDetail

/** Article context that takes the author picture from the article's metadata. */
class ArticleContextVariantA(articleDetail: ArticleDetail, parent: ContextNode) : ArticleDetailContext(articleDetail, parent) {
    /**
     * Second subtitle is the author's picture URL, read from article metadata by path.
     */
    override fun getSubtitle2(): String? {
        return articleDetail.article.valueFromMeta("renmetixArticleProps.author.picture.url") as String?
    }

    /** A reporter post shows as the reporter post cell (with its author's edit menu) where other posts get the social post cell. */
    override fun createCell(style: StyleResolver, data: Map<String, Any>?, listener: ((View, ContextNode) -> Unit)?): ArticleCell =
        super.createCell(style, data, listener).let { if (it.javaClass == ArticleItem::class.java) FlexReporterPostCellItem(this, data.orEmpty()) else it }
}
