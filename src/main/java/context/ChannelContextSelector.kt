/*
 * Builds database queries for channels beneath a context node and returns them as one-shot lists,
 * a single first match, live lists, or live parent/children sections. Every public method goes
 * through buildQuery, which turns the parent node and the include/exclude maps in props into a
 * QueryBuilder that the channel DAO runs. Live queries restrict results to followed channels. For
 * the sections view, loadSections then pairs each channel with its children. One lazily created
 * Calendar supplies the reference time for every event-date filter.
 */
package context

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.article.Channel
import app.config3.AppConfig
import app.json.selectValue
import app.ui.ListChangeObserver
import db.query.QueryBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChannelContextSelector(
    parent: ContextNode,
    props:
    Map<*, *>
) : ContextSelector(props) {
    val parentNode: ContextNode = parent

    /**
     * Calendar.getInstance() captures the current time when it is created, and lazy creates it
     * only once, so every event cutoff this selector computes is measured from its first use, not
     * from the time of each query.
     */
    private val calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * All reads go through this DAO of the parent's database, so a selector only sees channels in
     * that database.
     */
    val repository = parent.database.channelDao()

    /**
     * Runs the query once without the followed-only filter and wraps each row in a ChannelContext
     * that shares this selector's parent node.
     */
    suspend fun loadChannels(): List<ChannelContext> {
        val queryBuilder = buildQuery()

        val channels = repository.findByQuery(queryBuilder.build()).map {
            ChannelContext(it, parentNode)
        }

        return channels
    }

    /**
     * Each list the observed query publishes is passed to switchMap, which starts a new liveData
     * block running loadSections. That block emits, on the IO dispatcher, only the channels that
     * have children, each paired with those children, and switchMap stops following the block
     * started for the previous list.
     */
    fun channelSectionsLive(): LiveData<List<Pair<ChannelContext, List<ChannelContext>>>> {
        val channelLive = repository.observeByQuery(buildQuery(true).build())
        // Re-publish the query results through a mediator before loading the sections
        val channelList = MediatorLiveData<List<Channel>>()
        channelList.addSource(channelLive, ListChangeObserver(channelList))
        return channelList.switchMap { channels ->
            liveData {
                loadSections(channels, this@ChannelContextSelector)
            }
        }
    }

    /**
     * Followed-only live list: each emission from the DAO is mapped again into ChannelContext
     * objects, so they are rebuilt on every change.
     */
    fun liveChannels(): LiveData<List<ChannelContext>> =
        repository.observeByQuery(buildQuery(true).build()).map { channels -> channels.map { ChannelContext(it, parentNode) } }

    /**
     * The limit is set after buildQuery has added its ordering, so the result is the lowest
     * user_sort (then child_sort and sort) match, or null when nothing matches.
     */
    suspend fun first(): ChannelContext? {
        val queryBuilder = buildQuery()
        queryBuilder.setLimit(1)

        return repository.findByQuery(queryBuilder.build()).firstOrNull()?.let {
            ChannelContext(it, parentNode)
        }
    }

    /**
     * Cutoff string is the reference time minus eventRelevanceAfter milliseconds, formatted with
     * the channel event date format; for example, a value of 3600000 gives a time one hour before
     * the reference time.
     */
    private fun formatRelevanceAfter(config: AppConfig): String {
        val dateFormat = SimpleDateFormat(Channel.eventDateFormat)
        return dateFormat.format(Date(calendar.timeInMillis - config.getLocaleSettings().eventRelevanceAfter))
    }

    /**
     * Same as formatRelevanceAfter but subtracts eventRelevanceBefore instead.
     */
    private fun formatRelevanceBefore(config: AppConfig): String {
        val dateFormat = SimpleDateFormat(Channel.eventDateFormat)
        return dateFormat.format(Date(calendar.timeInMillis - config.getLocaleSettings().eventRelevanceBefore))
    }

    /**
     * Builds the query from parentNode and props. If reading props throws, the error is logged and
     * the filters added so far are kept. Ordering is always appended. With followedOnly (the live lists of
     * content: the index, channel grids) only the channels the user follows are selected.
     */
    private fun buildQuery(followedOnly: Boolean = false): QueryBuilder {
        val queryBuilder = QueryBuilder("channel")

        try {
            val p = parentNode
            // A ChannelContext parent selects its children through the channelchannel link table,
            // matching both the parent id and the parent category. Any other node selects channels
            // marked root.
            when (p) {
                is ChannelContext -> {
                    queryBuilder.innerJoin(
                            "channelchannel",
                            "channel.id = channelchannel.childId")
                    queryBuilder.whereValue(
                            p.channel.id,
                            "channelchannel.parentId=?"
                    )
                    queryBuilder.whereValue(
                        p.channel.category,
                        "channelchannel.parentChannelCategory=?"
                    )
                }
                else -> {
                    queryBuilder.whereValue(true, "root = ?")
                }
            }
            // Applied whatever the parent, so only rows with category platform_channel are
            // returned.
            queryBuilder.whereValue("platform_channel", "category=?")
            if (followedOnly) queryBuilder.whereValue(true, "following = ?")
            // A null include or exclude value skips its whole block below.
            val include = selectValue("include", props, true).cast(Map::class.java, true)
            val exclude = selectValue("exclude", props, true).cast(Map::class.java, true)
            include?.let { includeProps ->
                val ids =
                    selectValue("id", includeProps, true).cast(List::class.java, true)?.mapNotNull {
                        (it as String).toLongOrNull()
                    }
                // An empty id list after parsing adds no id filter at all.
                if (ids != null && ids.isNotEmpty()) {
                    queryBuilder.whereIn("id", ids)
                }
                val types = selectValue("type", includeProps, true).cast(List::class.java, true)
                if (types != null && types.isNotEmpty()) {
                    queryBuilder.whereIn("type", types)
                }
                val tags = selectValue("tags", includeProps, true).cast(List::class.java, true)
                if (tags != null && tags.isNotEmpty()) {
                    // The subquery lists the distinct channelIds tagged with any of the given
                    // tags, and channel.id must be among them.
                    val tagQuery = QueryBuilder("channeltag", "DISTINCT channelId")
                    tagQuery.whereIn("tag", tags)
                    queryBuilder.whereSubquery("channel.id" + " IN", tagQuery)
                }

                // asBoolean may give null, and only an explicit true turns the event filters on.
                val isLive = selectValue("liveEvent", includeProps, true).asBoolean()
                if (isLive == true) {
                    queryBuilder.whereValue("event", "type=?")
                    // A live event has both dates set, started at or before now minus
                    // eventRelevanceBefore, and ends after now minus eventRelevanceAfter. The
                    // parameters are bound in that order.
                    queryBuilder.addWhere(
                            String.format(
                                    "%s AND %s AND %s AND %s",
                                    "eventStart IS NOT NULL",
                                    "eventEnd IS NOT NULL",
                                    "datetime(eventStart) <= datetime(?)",
                                    "datetime(eventEnd) > datetime(?)"
                            ),
                            listOf(
                                    formatRelevanceBefore(parentNode.appConfig),
                                    formatRelevanceAfter(parentNode.appConfig)
                            )
                    )
                }
                val isUpcoming = selectValue("upcomingEvent", includeProps, true).asBoolean()
                if (isUpcoming == true) {
                    // With liveEvent also set, the upcoming condition goes through orWhere and
                    // carries its own type check and cutoff instead of adding whereValue filters.
                    if (isLive == true) {
                        queryBuilder.orWhere(
                            "type=? AND eventStart IS NOT NULL AND  datetime(eventStart) > datetime(?)",
                            listOf(
                                "event",
                                formatRelevanceBefore(parentNode.appConfig)
                            )
                        )
                    } else {
                        queryBuilder.whereValue("event", "type=?")
                        queryBuilder.whereValue(
                            formatRelevanceBefore(parentNode.appConfig),
                                "eventStart IS NOT NULL AND  datetime(eventStart) > datetime(?)"
                        )
                    }
                }
                if (selectValue("pastEvent", includeProps, true).asBoolean() == true) {
                    // pastEvent uses whereValue only when neither liveEvent nor upcomingEvent was
                    // set; otherwise it is passed to orWhere like the upcoming condition.
                    if (isLive != true && isUpcoming != true) {
                        queryBuilder.whereValue("event", "type=?")
                        queryBuilder.whereValue(
                            formatRelevanceAfter(parentNode.appConfig),
                            " eventEnd IS NOT NULL AND datetime(eventEnd) < datetime(?)"
                        )
                    } else {
                        queryBuilder.orWhere(
                            "type=? AND eventEnd IS NOT NULL AND datetime(eventEnd) < datetime(?)",
                            listOf(
                                "event",
                                formatRelevanceAfter(parentNode.appConfig)
                            )
                        )
                    }
                }
            }
            exclude?.let {
                val ids =
                    selectValue("id", it, true).cast(List::class.java, true)?.mapNotNull { item ->
                        (item as String).toLongOrNull()
                    }
                // Parsed like the include ids, and an empty list again adds no filter.
                if (ids != null && ids.isNotEmpty()) {
                    queryBuilder.whereNotIn("id", ids)
                }
                val types = selectValue("type", it, true).cast(List::class.java, true)
                if (types != null && types.isNotEmpty()) {
                    queryBuilder.whereNotIn("type", types)
                }
                val tags = selectValue("tags", it, true).cast(List::class.java, true)
                if (tags != null && tags.isNotEmpty()) {
                    val tagQuery = QueryBuilder("channeltag", "DISTINCT channelId")
                    tagQuery.whereIn("tag", tags)
                    queryBuilder.whereSubquery("channel.id" + " NOT IN", tagQuery)
                }
                val isLive = selectValue("liveEvent", it, true).asBoolean()
                // Excluding live events still requires type event with both dates set, and keeps
                // only those outside the live window.
                if (isLive == true) {
                    queryBuilder.whereValue("event", "type=?")
                    queryBuilder.addWhere(
                            String.format(
                                    "%s AND %s AND NOT (%s AND %s)",
                                    "eventStart IS NOT NULL",
                                    "eventEnd IS NOT NULL",
                                    "datetime(eventStart) <= datetime(?)",
                                    "datetime(eventEnd) > datetime(?)"
                            ),
                            listOf(
                                    formatRelevanceBefore(parentNode.appConfig),
                                    formatRelevanceAfter(parentNode.appConfig)
                            )
                    )
                }
                // Keeps event channels with a start date that is not after the
                // eventRelevanceBefore cutoff.
                if (selectValue("upcomingEvent", it, true).asBoolean() == true) {
                    queryBuilder.whereValue("event", "type=?")
                    queryBuilder.whereValue(
                        formatRelevanceBefore(parentNode.appConfig),
                            "eventStart IS NOT NULL AND NOT datetime(eventStart) > datetime(?)"
                    )
                }
                // Keeps event channels with an end date that is not before the eventRelevanceAfter
                // cutoff.
                if (selectValue("pastEvent", it, true).asBoolean() == true) {
                    queryBuilder.whereValue("event", "type=?")
                    queryBuilder.whereValue(
                        formatRelevanceAfter(parentNode.appConfig),
                        " eventEnd IS NOT NULL AND NOT datetime(eventEnd) < datetime(?)"
                    )
                }
            }
        } catch (t: Throwable) {
            // Errors are logged rather than thrown, so the query still runs with the filters added
            // before the failure, plus the ordering below.
            Log.e("ChannelContextSelector", "Error processing selector data", t)
        }

        queryBuilder.addOrder("user_sort", true)
        if (parentNode is ChannelContext) {
            // child_sort exists only on the channelchannel table joined for a ChannelContext
            // parent, so it is added only in that case, between user_sort and sort.
            queryBuilder.addOrder("channelchannel.child_sort", true)
        }
        queryBuilder.addOrder("sort", true)

        return queryBuilder
    }
}
