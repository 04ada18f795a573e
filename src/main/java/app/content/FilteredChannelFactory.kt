/*
 * Builds a filtered view of a parent channel on the IO dispatcher. Null filters are dropped and a
 * title is chosen. A channel keyed by the base channel's id and marked "filtered_channel" is
 * upserted, the remaining sources are linked to it, and article tags are inserted and then
 * deleted, all in one Room transaction. The result wraps the new channel, the parent context and
 * the sources in a FilteredChannel.
 */
package app.content

import app.article.Channel
import app.article.Source
import app.channel.ChannelSource
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ChannelContext
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FilteredChannelFactory(parent: ChannelContext, filters: List<Source?>): FilteredChannel =
    withContext(Dispatchers.IO) {
        val sources = filters.filterNotNull()

        val baseChannel = parent.channel
        // The title comes from the source only when exactly one source remains. With zero or two
        // sources, for example, the base channel's localized title is used.
        val rawDestination = if (sources.isNotEmpty() && sources.size == 1) {
            sources.single().localizedTitle(parent.translator)
        } else {
            baseChannel.localizedTitle(parent.translator)
        }
        // The new channel reuses baseChannel.id, so repeated calls for the same parent upsert the
        // same row instead of adding new ones.
        val destination = Channel(
            baseChannel.id,
            "filtered_channel",
            "filtered_channel",
            null,
            rawDestination,
            true,
            0,
            0,
            null,
            null,
            null,
        )

        val database: CoreDatabase = parent.database
        // The transaction commits the channel upsert, the source links and the article changes
        // together, or none of them if a step throws.
        database.withTransaction {
            database.channelDao.upsert(destination)
            database.channelSourceDao.insertChannelSources(
                sources.map {
                    ChannelSource(
                        destination.category,
                        destination.id,
                        it.id,
                        it.sort,
                    )
                }
            )

            // The items insertTags returns are copied with the destination channel's id and
            // category before they are passed to deleteByIds.
            val articles = database.articleDao.insertTags(
                sourceChannelId = baseChannel.id,
                category = baseChannel.category,
                sources = ArrayList(sources.map { s -> s.id })
            ).map {
                it.copy(channelId = destination.id, channelCategory = destination.category)
            }
            database.articleDao.deleteByIds(ArrayList(articles))
        }
        val filtered = FilteredChannel(
            destination,
            parent,
            sources,
        )

        // The filtered channel is built only after the transaction has finished.
        filtered
    }
