/*
 * Bar-layout feed cell that turns an ArticlesInsert's filtered articles into a LiveData list of
 * ArticleCell rows. createStyleState builds a BarLayoutConfig from the channel context and params.
 * articleRows casts styleState back to that config to get the filter and article count, so it
 * relies on createStyleState having produced styleState first.
 */
package app.bricks

import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.feed.cell.ArticleCell
import app.insert.Insert
import app.insert.ItemInsert
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArticlesBarCellItem(insert: Insert, contextNode: ChannelContext, map: Map<String, Any?>) : ItemInsert(insert, contextNode, map) {
    override val viewType: Int = R.layout.cell_articles_bar_insert
    private val channelContext = contextNode
    /**
     * Returns the constructor's ChannelContext, so the context is typed as a channel for the
     * article contexts built below.
     */
    override val context: ContextNode
        get() = channelContext
    val articleRows = liveData<List<ArticleCell>> {
        withContext(Dispatchers.IO) {
            val adapter = styleState as BarLayoutConfig
            val articlesInsert = insert as ArticlesInsert
            // emitSource forwards every later update of the filtered list, and each update is
            // remapped into fresh cells.
            emitSource(articlesInsert.getFilteredArticlesLiveData(adapter.filter, channelContext, adapter.numberOfArticles).map { articles ->
                articles.map { article ->
                    ArticleContext.ArticleContextFactory.createFromArticle(
                        article,
                        channelContext
                    ).createCell(adapter)
                }
            })
        }
    }

    override fun createStyleState(): StyleResolver {
        return BarLayoutConfig(channelContext, this.params)
    }
}
