/*
 * Turns agenda-event metadata of an article into display strings for templates and cells: start,
 * end, all-day, time zone, location, speaker and an event link. buildTemplateData extends the
 * parent's map with dateText, timeText, location, speaker, add-to-calendar and event-link entries.
 * Style flags can turn off location, speaker and the calendar button. Dates are parsed as UTC
 * through lazily built formats, trying several patterns in turn, and are shown in the event's
 * zone. createCell chooses the cell class from the style's type.
 */
package context

import android.text.format.DateUtils
import android.view.View
import app.agenda2.AgendaCellItem
import app.agenda2.AgendaStyle
import app.article.bridge.ArticleDetailPageStyle
import app.config.DateUtils2
import app.feed.cell.ArticleCell
import app.feed.cell.FlexArticleCell
import app.grid2.LayoutType
import app.json.selectValue
import app.list.BaseContentList
import app.strings.TextKey
import app.theme2.StyleKey
import app.theme2.StyleResolver
import app.ui.nullIfEmpty
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

class AgendaItemContext(
    articleDetail: ArticleDetail,
    parent: ContextNode
) : ArticleContext(articleDetail, parent) {

    /**
     * Parse patterns tried in order by getStartDate and getEndDate; the date-only pattern is tried
     * first for all-day events.
     */
    private val fullDateTimePattern = "yyyy-MM-dd HH:mm:ss"
    private val shortDateTimePattern = "yyyy-MM-dd HH:mm"
    private val datePattern = "yyyy-MM-dd"
    /**
     * Last fallback: milliseconds plus an ISO offset such as Z or +02:00.
     */
    private val isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    override val styleName: String = "agenda"

    /**
     * Each extra key is added only when its value is non-null, so templates must cope with missing
     * keys.
     */
    override suspend fun buildTemplateData(path: ArticleDetailPageStyle): Map<String, Any> {
        val result = super.buildTemplateData(path).toMutableMap()

        formatDateText(true)?.also {
            result["dateText"] = it
        }

        var timeText: String? = null

        // All-day events get no timeText at all.
        if (isAllDay().not()) {
            // Only set when the event is in another zone than the device
            val timeZone = if (getEventTimeZone() != TimeZone.getDefault()) {
                // Builds a zone from text such as GMT+2; TimeZone.getTimeZone yields GMT for an ID
                // it does not understand, and a null offset text leaves the zone null.
                getUtcOffsetText()?.let { TimeZone.getTimeZone(it) }
            } else {
                null
            }
            val startDate = getStartDate()

            if (startDate != null) {
                val endDate = getEndDate()
                // Only a start: a single time, e.g. "14:00 @ GMT+2" when the event zone differs
                // from the device zone.
                if (endDate == null) {
                    if (timeZone == null) {
                        timeText = formatTimeText()
                    } else {
                        timeText = formatTimeText() + " @ " + getUtcOffsetText()
                    }
                } else if (DateUtils2.isSameDay(startDate, endDate).not()) {
                    if (timeZone == null) {
                        timeText = formatTimeText()
                    } else {
                        timeText = formatTimeText() + " @ " + getUtcOffsetText()
                    }
                } else {
                    // Same-day event in the device zone: a time range such as "14:00 – 16:00" from
                    // the system formatter.
                    if (timeZone == null) {
                        timeText = DateUtils.formatDateRange(
                            rootContext.services.app.context,
                            startDate.time,
                            endDate.time,
                            DateUtils.FORMAT_SHOW_TIME
                        )
                    } else {
                        getEventTimeZone().getOffset(startDate.time)

                        // The Formatter overload writes the range into this StringBuilder in the
                        // given zone, and the offset label is appended after it.
                        val formattedRange = StringBuilder().run {
                            DateUtils.formatDateRange(
                                rootContext.services.app.context,
                                Formatter(this),
                                startDate.time,
                                endDate.time,
                                DateUtils.FORMAT_SHOW_TIME,
                                timeZone.id
                            )
                            "$this @ ${getUtcOffsetText()}"
                        }
                        timeText = formattedRange
                    }
                }
            }
        }

        timeText?.also {
            result["timeText"] = it
        }
        // A missing style flag counts as true, so location, speaker and the calendar button show
        // unless a style turns them off.
        if (path.getBoolean2(StyleKey.SHOW_LOCATION) ?: true) {

            getLocationText()?.also {
                result["locationText"] = it
            }
        }
        if (path.getBoolean2(StyleKey.SHOW_SPEAKER) ?: true) {

            getSpeakerText()?.also {
                result["speakerText"] = it
            }
        }

        if (path.getBoolean2(StyleKey.SHOW_AGENDA_ADD_TO_CALENDAR) ?: true) {
            result["addToCalendarButtonLabel"] =
                translator.translate(TextKey.CALENDAR_ADD_BUTTON)

            // Custom-scheme action link whose only other parameter is the article id.
            result["addToCalendarLink"] =
                "o4c-action://?type=addAgendaItemToCalendar&id=" + article.id.toString()
        }

        // The description uses lookupProject when one is present, otherwise the translated
        // register-button label.
        eventLinkUrl?.also { url ->
            result["eventLinkUrl"] = url
            result["eventLinkDescription"] =
                eventLinkDescription?.let { translator.lookupProject(it) }
                    ?: translator.translate(TextKey.CALENDAR_REGISTER_BUTTON_LABEL)
        }

        return result
    }

    /**
     * Checks all_day first, then allDayEvent; a non-Boolean value counts as absent, so the result
     * defaults to false.
     */
    private val allDay = lazy {
        article.valueFromMeta("all_day") as? Boolean
            ?: article.valueFromMeta("allDayEvent") as? Boolean
            ?: false
    }

    /**
     * Stays the device default when userLocalTime is true, or when tz is missing or matches no Etc
     * zone.
     */
    private val eventTimeZone = lazy {
        var result = TimeZone.getDefault()

        if (article.valueFromMeta("userLocalTime", true) != true) {
            // "tz" holds the UTC offset in minutes; the first matching Etc zone is used
            val offsets = (article.valueFromMeta("tz", true)?.toString()?.toDouble())?.toInt()
            offsets?.also { offset ->
                TimeZone.getAvailableIDs(offset * 60 * 1000)
                    .firstOrNull { it.lowercase().contains("etc") }
                    ?.also { result = TimeZone.getTimeZone(it) }
            }
        }
        result
    }

    /**
     * All three parse formats read times as UTC, and each is built once and then shared by
     * getStartDate and getEndDate.
     */
    private val fullDateTimeFormat = lazy {
        SimpleDateFormat(fullDateTimePattern).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val shortDateTimeFormat = lazy {
        SimpleDateFormat(shortDateTimePattern).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val dateFormat = lazy {
        SimpleDateFormat(datePattern).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val utcOffsetText = lazy {
        getUtcOffsetText()
    }

    private val locationText = lazy {
        article.valueFromMeta("location", true)?.toString()?.nullIfEmpty()
    }

    private val speakerText = lazy {

        article.valueFromMeta("speaker", true)?.toString()?.nullIfEmpty()
    }

    /**
     * Any Map passes this cast whatever its key types; a non-map value gives null.
     */
    private val eventLink = lazy {
        article.valueFromMeta("eventLink") as? Map<String, Any?>
    }

    /**
     * Unlike the lazy fields, these two are computed during construction, so the event link is
     * read as soon as the object is built.
     */
    private val eventLinkUrl = eventLink.value?.let {
        selectValue("url", it, true).asType(String::class.java, false)
    }

    private val eventLinkDescription = eventLink.value?.let {
        selectValue("description", it, true).asType(String::class.java, false)
    }

    fun getEventTimeZone() = eventTimeZone.value

    fun getLocationText() = locationText.value

    fun getSpeakerText() = speakerText.value

    fun isAllDay() = allDay.value

    /**
     * Short time style of the app locale in the event zone, e.g. 14:00 or 2:00 PM; null for
     * all-day events or a missing start.
     */
    fun formatTimeText(): String? {
        if (isAllDay()) {
            return null
        }
        val startDate = getStartDate() ?: return null

        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, appConfig.locale)
        timeFormat.timeZone = getEventTimeZone()
        return timeFormat.format(startDate)
    }

    /**
     * Null when the event zone is the device zone or start is missing.
     */
    fun getUtcOffsetText(): String? {
        if (getEventTimeZone() != TimeZone.getDefault()) {
            val startDate = getStartDate() ?: return null

            // The offset at the start instant includes daylight saving; integer division
            // truncates, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
            val offsets = getEventTimeZone().getOffset(startDate.time) / 1000 / 60 / 60

            // Negative values already carry their minus sign, so only zero and positive values get
            // a "+".
            return if (offsets >= 0) {
                "GMT+$offsets"
            } else {
                "GMT$offsets"
            }
        }
        return null
    }

    /**
     * Tries date-only (all-day) or full date-time, then short date-time, then ISO, all in UTC;
     * logs and returns null when none parses or start is absent.
     */
    fun getStartDate(): Date? {
        val startDateString = article.valueFromMeta("start", true)?.toString() ?: return null

        try {
            return if (isAllDay()) {
                dateFormat.value.parse(startDateString)
            } else {
                fullDateTimeFormat.value.parse(startDateString)
            }
        } catch (ex: Throwable) {
            try {
                return shortDateTimeFormat.value.parse(startDateString)
            } catch (ex: Throwable) {
                try {
                    // Built anew on each call; Locale.US keeps digit and symbol parsing
                    // independent of the device locale.
                    val iso =
                        SimpleDateFormat(isoDateTimePattern, Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }

                    return iso.parse(startDateString)
                } catch (ex: Throwable) {
                    try {
                        android.util.Log.e("AgendaItemContext", "Error parsing startDate $startDateString")
                    } catch (ex: Throwable) {
                        android.util.Log.e("AgendaItemContext", "Error parsing startDate $startDateString", ex)
                    }
                    return null
                }
            }
        }
    }

    /**
     * Same parse chain as getStartDate, applied to the "end" metadata value.
     */
    fun getEndDate(): Date? {
        val endDateString = article.valueFromMeta("end", true)?.toString() ?: return null

        try {

            return if (isAllDay()) {
                dateFormat.value.parse(endDateString)
            } else {
                fullDateTimeFormat.value.parse(endDateString)
            }
        } catch (ex: Throwable) {

            try {
                return shortDateTimeFormat.value.parse(endDateString)
            } catch (ex: Throwable) {
                try {
                    val iso =
                        SimpleDateFormat(isoDateTimePattern, Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }

                    return iso.parse(endDateString)
                } catch (ex: Throwable) {
                    try {
                        android.util.Log.e("AgendaItemContext", "Error parsing startDate $endDateString")
                    } catch (ex: Throwable) {
                        android.util.Log.e("AgendaItemContext", "Error parsing startDate $endDateString")
                    }
                    return null
                }
            }
        }
    }

    /**
     * Without an end, a medium date in the app locale and event zone; with an end, a system date
     * range in the device zone.
     */
    fun formatDateText(compact: Boolean): String? {
        val startDate = getStartDate() ?: return null
        val endDate = getEndDate()
        if (endDate == null) {
            try {
                val dateFormat =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, appConfig.locale)
                dateFormat.timeZone = getEventTimeZone()
                return dateFormat.format(startDate)
            } catch (ex: Throwable) {

                // Any formatting failure gives null, so buildTemplateData leaves dateText out.
                return null
            }
        } else {
            // compact selects FORMAT_SHOW_YEAR, otherwise FORMAT_SHOW_DATE; buildTemplateData
            // always passes true.
            return DateUtils.formatDateRange(
                rootContext.services.app.context,
                startDate.time,
                endDate.time,
                when (compact) {
                    true -> DateUtils.FORMAT_SHOW_YEAR
                    false -> DateUtils.FORMAT_SHOW_DATE
                }
            )
        }
    }

    override fun createCell(
        style: StyleResolver,
        map: Map<String, Any>?,
        listener: ((View, ContextNode) -> Unit)?
    ): ArticleCell {
        // Only a content list with the flex-box layout gets a FlexArticleCell; every other style
        // falls back to the parent.
        return when (style) {
            is AgendaStyle -> {
                // AgendaStyle is matched first and always gets an AgendaCellItem.
                AgendaCellItem(this, map, style, listener)
            }
            is BaseContentList -> {
                val layoutType = style.layoutType

                return when (layoutType) {
                    LayoutType.FLEX_BOX -> FlexArticleCell(this, map, listener)
                    else -> super.createCell(style, map, listener)
                }
            }
            else -> super.createCell(style, map, listener)
        }
    }
}
