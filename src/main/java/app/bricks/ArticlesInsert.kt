/*
 * Builds the grid cell for an articles insert and supplies the article list it shows. createEntry
 * first resolves a channel: either the first channel of a named channel selector from the app
 * config, or the node the insert sits in. It then reads the layout type from the insert's params
 * and hands the channel and params to the matching cell item. getFilteredArticlesLiveData prefers
 * an article selector configured by id and otherwise falls back to a paged database query on the
 * channel.
 */
package app.bricks

import android.util.Log
import androidx.lifecycle.LiveData
import app.content.ArticleWithAuthors
import app.grid2.CellItem
import app.grid2.LayoutType
import app.insert.Insert
import app.json.selectValue
import app.config3.ArticleSelectorConfig
import context.ArticleContextSelector
import context.ChannelContext
import context.ChannelContextSelector
import context.ContextNode
import kotlinx.coroutines.runBlocking

// The first channel of the channel selector named parentName in the config, or, with no name, the
// channel this insert is placed in
private suspend fun ContextNode.findChannelContext(parentName: String?): ChannelContext? =
    if (parentName != null) {
        appConfig.findChannelSelectorConfig(parentName)?.let { ChannelContextSelector(this, it.data).first() }
    } else this as? ChannelContext

class ArticlesInsert(context: ContextNode, data: Map<String, Any>) :
    Insert(context, data) {

    override fun createEntry(): CellItem? {
        val parentName = params()?.selectValue("parent", true)?.valueAs<String>()
        // createEntry is not suspending, so the calling thread blocks until the channel lookup
        // finishes; with no channel found, no cell is built.
        val channelContext = runBlocking {
            context.findChannelContext(parentName)
        } ?: return null

        // A missing type, or one that matches no apiName, falls back to CAROUSEL. Only a
        // recognised LayoutType outside these four cases reaches the else branch, logs and yields
        // null.
        return when (val type = params()?.selectValue("type", true)?.valueAs<String>()?.let { typeName ->
            LayoutType.values().firstOrNull { it.apiName == typeName }
        } ?: LayoutType.CAROUSEL) {
            LayoutType.CAROUSEL -> {
                app.carousel.ArticlesCarouselCellItem(this, channelContext, params())
            }
            LayoutType.BRICKS -> {
                app.bricks.ArticlesBricksCellItem(this, channelContext, params())
            }
            LayoutType.BAR -> {
                app.bricks.ArticlesBarCellItem(this, channelContext, params())
            }
            LayoutType.CARDS -> {
                app.articles2.CardsCarouselCellItem(this, channelContext, params())
            }
            else -> {
                Log.e("Inserts", "$type is not supported for a Carousel!")
                null
            }
        }
    }

    suspend fun getFilteredArticlesLiveData(name: String?, parent: ChannelContext, limit: Int): LiveData<List<ArticleWithAuthors>> {
        // The selector exists only when name is non-null and equals the id of a configured
        // ArticleSelectorConfig; otherwise the database query below pages the channel's articles
        // by its id and category.
        val selector = name?.let { id ->
            (parent.appConfig.articles.value as List<ArticleSelectorConfig>).find { it.id == id }?.data
        }?.let { data ->
            ArticleContextSelector(parent, data)
        }

        return selector?.getArticlesLiveData(limit) ?: context.database.articleDao.observeByPage(limit, parent.channel.id, parent.channel.category)
    }

}
