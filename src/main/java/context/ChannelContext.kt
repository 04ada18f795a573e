/*
 * Represents one channel as a node in the context tree and resolves its display and behaviour from
 * the channel's own fields, the app config and the database. The same instance picks the thumbnail
 * cell class, produces a badge count as its title, decides its component type and serializes
 * itself along with its parent chain. The lazy properties each compute once on first access and
 * then keep that result for the life of the instance. The config lookups receive this context, so
 * results can differ per channel.
 */
package context

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.article.Channel
import app.channel.cells.ArticleBoxCell
import app.channel.cells.BaseChannelCell
import app.channel.cells.ChannelDefaultCell
import app.channel.cells.ChannelFramedTitleThumbCell
import app.channel.cells.ChannelIconBannerCell
import app.channel.cells.ChannelIconThumbCell
import app.channel.cells.ChannelsSectionHeaderCell
import app.channel.cells.ChannelTitleThumbCell
import app.channel.cells.EventThumbCell
import app.config2.ContentConfig
import app.config2.WidgetType
import app.content.ArticleWithAuthors
import app.grid2.CellItem
import app.list.SearchPage
import app.json.mapType as mapDecoder
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import kotlinx.coroutines.runBlocking

class ChannelContext(
    @JvmField val channel: Channel,
    parent: ContextNode
) : ContextNode(parent) {
    val enabled: Boolean = true
    override fun getSubtitle(): String? = channel.localizedTitle(translator)

    /**
     * The query is built on first access and filters by both category and id.
     */
    val channelLive by lazy {
        database.channelDao.observeByName(
            channel.category,
            channel.id
        )
    }

    /**
     * Only another ChannelContext can match, and equality is delegated to Channel.isEqual.
     */
    override fun isSameContext(other: ContextNode): Boolean {
        return other is ChannelContext && channel.isEqual(other.channel)
    }

    fun createThumb(defaultThumbType: Int, params: Map<String, Any>?): BaseChannelCell {
        // defaultThumbType is 1-based: 1 selects the first ThumbType constant, while 0 or a value
        // above the constant count throws. A TRANSLATE default is never overridden. Any other
        // default is replaced by the config key "channelThumbType" only when that string matches
        // some ThumbType key, so an unknown key keeps the default.
        var type = ThumbType.values()[defaultThumbType - 1]
        if (type != ThumbType.TRANSLATE) {
            val configStr = appConfig.findConfig(this, "channelThumbType", null)?.castTo(String::class.java, false)
            val configType = if (configStr != null) ThumbType.values().firstOrNull { it.key == configStr } else null
            if (configType != null) type = configType
        }

        return when (type) {
            ThumbType.LOAD -> ChannelDefaultCell(this, params)
            ThumbType.FIND -> ArticleBoxCell(this, params)
            ThumbType.READ -> ChannelIconThumbCell(this, params)
            ThumbType.CAPTURE, ThumbType.SCRIPT -> {
                Log.w("Channels", "ChannelThumb type ${type.name} is not implemented yet. Falling back to normal type.")
                ChannelDefaultCell(this, params)
            }
            ThumbType.SELECT -> ChannelTitleThumbCell(this, params)
            ThumbType.KEY -> ChannelFramedTitleThumbCell(this, params)
            ThumbType.EVENT -> EventThumbCell(this, params)
            ThumbType.INFO -> ChannelIconBannerCell(this, params)
            ThumbType.TRANSLATE -> ChannelsSectionHeaderCell(this, params)
        }
    }

    override fun toParcelable(): ContextParcelable {
        // The parent serializes itself the same way, so the result carries the whole ancestor
        // chain.
        return ContextParcelable(ContextType.CHANNEL, channel, parent?.toParcelable(), shouldHideTabBar)
    }

    override fun getTitleLiveData(): LiveData<String?> = badgeLabel

    /**
     * The badge counts across the child ids plus this channel's id. A count of 0 or null gives no
     * label, 150 gives "99" and 7 gives "7". distinctUntilChanged stops repeated equal counts from
     * reaching the map.
     */
    private val badgeLabel: LiveData<String?> = liveData(rk.l0_2.c) {
        val categories = listOf(channel.id)
        // Child channel ids, followed by this channel's own id
        val childCats = database.channelChannelDao.findPlatformChildIds(channel.id, channel.category)
        val allCats = childCats + categories

        emitSource(database.badgeDao.observeCount(allCats).distinctUntilChanged().map { count ->
            if (count != null && count > 0) (if (count > 99) 99 else count).toString() else null
        })
    }

    val componentType: ContextType2? by lazy {
        // The first match wins, in this order: link fields, then content type, then the
        // "config.type" key, then child count. A channel with both link and pluginLink therefore
        // resolves to URL.
        when {
           channel.link != null -> ContextType2.URL
           channel.pluginLink != null -> ContextType2.PLUGIN
           channel.downloadUrl != null -> ContextType2.DOWNLOAD_URL
           channel.contentType == WidgetType.PEOPLE_FINDER -> ContextType2.OBVAVEX
           channel.contentType == WidgetType.TICKET -> ContextType2.TICKET
           channel.contentType == WidgetType.SCANNER -> ContextType2.SCANNER
           channel.contentType == WidgetType.PROFILE_CARD -> ContextType2.PROFILE_CARD
           else -> {

                val typeName = appConfig.findConfigForContext(this, "config.type")?.castTo(String::class.java, true)
                val type = if (typeName != null) ContextType2.values().firstOrNull {it.key == typeName} else null

               // This blocks the calling thread on first access until the count query returns, and
               // the result is then cached. With 3 children the type is INDEX, and with 0 it is
               // MAGAZINE.
               type ?: runBlocking {
                   val childCount = database.channelChannelDao.countChildChannels( channel.id, channel.category)
                   when {
                       childCount > 0 -> ContextType2.INDEX
                       else -> ContextType2.MAGAZINE
                   }
               }
           }
        }
    }


    /**
     * This is null when the context has no "config.params" entry; otherwise the entry is decoded
     * with the map decoder.
     */
    val params: Map<*, *>? by lazy {
        appConfig.findConfigForContext(this, "config.params")?.decodeAs(mapDecoder) as Map<*, *>?
    }

    /**
     * One ContentConfig is built on first access and is bound to this context.
     */
    val contentConfig: ContentConfig by lazy { ContentConfig(appConfig, this) }

    /**
     * The cell of one paged article row of this channel, styled by the page that lists it.
     */
    fun transformPagedCellItem(page: SearchPage, row: ArticleWithAuthors): CellItem =
        ArticleContext.createFromArticle(row, this).createCell(page)

    /**
     * The tags stored for this channel.
     */
    suspend fun loadTags(): List<String> =
        database.articleDataDao.getAll().filter { it.channelId == channel.id && it.channelCategory == channel.category }.map { it.tag }
}
