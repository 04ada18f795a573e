/*
 * Carousel cell insert that exposes the filtered articles of a channel as a live list of cells.
 * Its CarouselStyle supplies the article filter and count, and articleRows turns each matching
 * article into a cell through ArticleContext.
 */
package app.carousel

import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.bricks.ArticlesInsert
import app.insert.Insert
import app.insert.ItemInsert
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticlesCarouselCellItem(
    insert: Insert,
    private val channel: ChannelContext,
    params: Map<String, Any?>?
): ItemInsert(insert, channel, params) {

    override val context: ContextNode get() = channel

    // Whether the window is wider than it is tall.
    val isLandscape = channel.rootContext.services.app.connectionState.map { it.width > it.height }

    override fun createStyleState(): StyleResolver {
        return CarouselStyle(channel, params)
    }

    @Suppress("MoveLambdaOutsideParentheses")
    val articleRows = liveData {
        withContext(Dispatchers.IO) {
            // The casts expect styleState to be a CarouselStyle and the insert an ArticlesInsert;
            // otherwise they throw ClassCastException.
            val style = styleState as CarouselStyle
            // The resulting LiveData is emitted as a source, so the rows follow every change in
            // the filtered articles, styled with that same style.
            emitSource((insert as ArticlesInsert)
                .getFilteredArticlesLiveData(
                    style.getFilter(),
                    channel,
                    style.getNumberOfArticles()
                )
                .map { _articles ->
                    _articles.map { __article ->
                        ArticleContext.createFromArticle(__article, channel)
                            .createCell(style)
                    }
                }
            )
        }
    }

    override val viewType = R.layout.cell_articles_carousel_insert
}
