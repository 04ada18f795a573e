/*
 * Bricks-layout feed cell that builds a LiveData list of ArticleCell rows from an ArticlesInsert's
 * filtered articles. One BricksLayoutConfig, created at construction, serves as the style state
 * and also supplies the filter and article count for loading.
 */
package app.bricks

import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.feed.cell.ArticleCell
import app.insert.Insert
import app.insert.ItemInsert
import app.theme2.StyleKey
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ArticleContext
import context.ChannelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArticlesBricksCellItem(insert: Insert, contextNode: ChannelContext, map: Map<String, Any?>) : ItemInsert(insert, contextNode, map) {
    override val viewType: Int = R.layout.cell_articles_bricks_insert

    private val adapter: BricksLayoutConfig = BricksLayoutConfig(context, params)
    val articleRows = liveData<List<ArticleCell>> {
        withContext(Dispatchers.IO) {
            val articlesInsert = insert as ArticlesInsert
            val filter = adapter.filter
            val minColumns = adapter.resolveProperty(StyleKey.NUMBER_OF_ARTICLES).asInt()?: 3
            // The count is clamped to at least 3, so a null or 2 both give 3, while 5 stays 5.
            var actualColumns = if(minColumns < 3) 3 else minColumns
            emitSource(articlesInsert.getFilteredArticlesLiveData(filter, contextNode, actualColumns).map { articles ->
                articles.map { article -> ArticleContext.ArticleContextFactory.createFromArticle(
                    article,
                    context
                ).createCell(adapter, map as Map<String, Any>) }
            })
        }
    }

    override fun createStyleState(): StyleResolver {
        return adapter
    }
}
