/*
 * Decides whether a channel context satisfies a rule built from include and exclude maps. matches
 * walks the include keys, then the exclude keys, and rejects at the first failed id, type or tags
 * check. Tag checks load the channel's tags with a blocking call. An event key (liveEvent,
 * pastEvent, upcomingEvent) ends evaluation with its own result. Event time checks compare against
 * the current time minus the locale's eventRelevanceBefore or eventRelevanceAfter offsets, taken
 * as milliseconds.
 */
package app.config3

import app.json.selectValue
import context.ChannelContext
import context.ContextNode
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking

class ChannelSelectorConfig(rawData: Map<String, Any?>) : ConditionRule(rawData) {
    /**
     * Created anew on each access, so every window check of this instance reads the current
     * time.
     */
    private val calendar: Calendar get() = Calendar.getInstance()

    override fun matches(context: ContextNode): Boolean {
        if (context !is ChannelContext) return false
        // A null include skips straight to the exclude checks.
        if (include != null) {
            // Ids and types are compared through toString, so list entries must equal those
            // strings exactly; an absent or empty list passes.
            if (false == (selectValue("id", include, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { channelIds ->
                    return@let channelIds.contains(context.channel.id.toString())
                }) return false

            if (false == (selectValue("type", include, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { channelTypes ->
                    return@let channelTypes.contains(context.channel.type.toString())
                }) return false

            if (false == (selectValue("tags", include, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { filterTags ->
                    val channelTags: List<String> = runBlocking { context.loadTags() }
                    // A channel without tags fails any non-empty include tags filter; otherwise
                    // one shared tag is enough.
                    return@let channelTags.isNotEmpty() && filterTags.intersect(channelTags).isNotEmpty()
                }) return false

            // An event filter decides the result on its own
            selectValue("liveEvent", include, true).asBoolean()?.let { includeMustBeLive ->
                val channel = context.channel
                // The first event key present among liveEvent, pastEvent and upcomingEvent wins.
                // Later keys and the whole exclude map are never evaluated, and only a true value
                // can yield a match.
                return includeMustBeLive && channel.isEventChannel &&
                        channel.eventStartDate != null && channel.eventEndDate != null &&
                        isWithinLiveWindow(channel.eventStartDate!!, channel.eventEndDate!!, context)
            }

            selectValue("pastEvent", include, true).asBoolean()?.let { includeMustBePast ->
                val channel = context.channel
                // Past means the end lies before now minus eventRelevanceAfter. Example: with an
                // offset of one hour and now 11:00, an end at 9:30 passes and an end at 10:30 does
                // not.
                return includeMustBePast && channel.isEventChannel && channel.eventEndDate != null &&
                        channel.eventEndDate!! < (Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceAfter))
            }

            selectValue("upcomingEvent", include, true).asBoolean()?.let { includeMustBeUpcoming ->
                val channel = context.channel
                // Upcoming means the start lies after now minus eventRelevanceBefore. With offset
                // 0 and now 11:00, a start at 11:30 passes.
                return includeMustBeUpcoming && channel.isEventChannel && channel.eventStartDate != null &&
                        channel.eventStartDate!! > (Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceBefore))
            }
        }

        if (exclude != null) {
            // Exclude inverts each list check, so a channel whose id or type is listed is
            // rejected.
            if (false == (selectValue("id", exclude, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { channelIds ->
                    return@let !channelIds.contains(context.channel.id.toString())
                }) return false

            if (false == (selectValue("type", exclude, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { channelTypes ->
                    return@let !channelTypes.contains(context.channel.type.toString())
                }) return false

            if (false == (selectValue("tags", exclude, true).castTo(List::class.java, true) as? List<Any?>)
                    ?.takeIf { it.isNotEmpty() }?.let { filterTags ->
                    val channelTags: List<String> = runBlocking { context.loadTags() }
                    // Unlike include, a channel with no tags passes here because the intersection
                    // is empty.
                    return@let channelTags.intersect(filterTags).isEmpty()
                }) return false

            selectValue("liveEvent", exclude, true).asBoolean()?.let { shouldLiveEvents ->
                val channel = context.channel
                // As in include, the first present event key returns directly. A true liveEvent
                // matches only event channels that have both dates and are not live now; false, or
                // a non-event channel, gives false.
                return shouldLiveEvents && channel.isEventChannel &&
                        channel.eventStartDate != null && channel.eventEndDate != null &&
                        !isWithinLiveWindow(channel.eventStartDate!!, channel.eventEndDate!!, context)
            }

            selectValue("pastEvent", exclude, true).asBoolean()?.let { excludeMustBePast ->
                val channel = context.channel
                // Matches only event channels whose end is at or after now minus
                // eventRelevanceAfter, the opposite of the include pastEvent test for channels
                // that have an end date.
                return excludeMustBePast && channel.isEventChannel && channel.eventEndDate != null &&
                        channel.eventEndDate!! >= (Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceAfter))
            }

            selectValue("upcomingEvent", exclude, true).asBoolean()?.let { excludeMustBeUpcoming ->
                val channel = context.channel
                // Opposite of the include upcoming test: the start must be at or before now minus
                // eventRelevanceBefore.
                return excludeMustBeUpcoming && channel.isEventChannel && channel.eventStartDate != null &&
                        channel.eventStartDate!! <= (Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceBefore))
            }
        }

        // Reached when every present list filter passed and neither map carries an event key.
        return true
    }

    /**
     * Live means start at or before the calendar time minus eventRelevanceBefore and end after the
     * calendar time minus eventRelevanceAfter. With both offsets 0 and calendar time 11:00, an event
     * from 10:00 to 12:00 is live, one ending at 11:00 is not.
     */
    fun isWithinLiveWindow(eventStartDate: Date,
                           eventEndDate: Date,
                           context: ContextNode): Boolean {
        // Each calendar access reads the clock again, so the two boundaries may be taken a few
        // milliseconds apart.
        val upcomingBoundary = Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceBefore)
        val pastBoundary = Date(calendar.timeInMillis - context.appConfig.getLocaleSettings().eventRelevanceAfter)
        return (eventStartDate <= upcomingBoundary
                && eventEndDate > pastBoundary)
    }
}
