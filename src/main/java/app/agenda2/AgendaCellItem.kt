/*
 * Builds the agenda cell for one event in an article-cell grid. It derives time and date labels
 * from the AgendaItemContext, and picks their format by the channel's grouping mode and by whether
 * the event is all-day or spans several days. Accessibility strings come from the translator, with
 * Android string resources as the fallback. Clicks go to a supplied handler if there is one, and
 * otherwise to content navigation.
 */
package app.agenda2

import android.view.View
import app.config.DateUtils2
import app.config2.ConfigKey
import app.feed.cell.ArticleCell
import app.grid2.CellItem
import app.strings.TextKey
import app.theme2.StyleKey
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import content.navigation.ContentNavigation
import context.AgendaItemContext
import context.ChannelContext
import context.ContextNode
import enums.EnumOrdinals
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public class AgendaCellItem (
	context: AgendaItemContext,
	params: Map<String, Any>?,
	private val agendaStyle: AgendaStyle,
	onClickHandler: (View.(ContextNode) -> Unit)?
) : ArticleCell(
	context,
	params,
	onClickHandler,
) {
	var isActive: Boolean = false

	override val context: AgendaItemContext = context
	/**
	 * Uses the parent channel's GROUP_BY value when it matches a GroupMode key. A parent that is
	 * not a channel, a missing value or an unknown key falls back to the style's default group
	 * type, looked up by ordinal.
	 */
	private val groupMode = run {
		val groupBy = (context.parent as? ChannelContext)?.channel
			?.getInfoProperty(ConfigKey.GROUP_BY)
			?.castTo(String::class.java, logError = false)
		val groupMode = groupBy?.let { value ->
			AgendaConfig.GroupMode.values().firstOrNull { it.key == value }
		}

		groupMode ?: AgendaConfig.GroupMode.values()[EnumOrdinals.ordinal(agendaStyle.defaultGroupType())]
	}

	val primaryValue by lazy { context.getLocationText() }

	val secondaryValue by lazy { context.getSpeakerText() }

	private val textKey = TextKey.OK

	/**
	 * When the translator lookup returns null, the bundled string resource is used instead; the
	 * location text below works the same way.
	 */
	val activeEventIndicatorText = context.translator
		.lookup("contentDescriptions.activeEventIndicator")
		?: context.rootContext.services.app.context.getString(R.string.active_event_indicator)

	val eventLocationText = context.translator
		.lookup("contentDescriptions.eventLocation")
		?: context.rootContext.services.app.context.getString(R.string.event_location)

	val speakerDescription = context.translator.translate(TextKey.CONTENT_DESCRIPTION_SPEAKER)

	/**
	 * Returns only the end time, in the locale's short style and the event's time zone, and only
	 * for an event that is not all-day and starts and ends on the same day. For example, 09:00 to
	 * 10:30 on one day gives the locale's form of 10:30; every other case gives null.
	 */
	public fun formatTime(): String? {
		val startDate = context.getStartDate()
		val endDate = context.getEndDate()
		if (startDate == null || endDate == null) {
			return null
		}

		return if (DateUtils2.isSameDay(startDate, endDate) && !context.isAllDay()) {
			context.getEndDate()?.let {
				val timeFormat = DateFormat.getTimeInstance(
					DateFormat.SHORT,
					context.appConfig.locale
				).also {
					it.timeZone = context.getEventTimeZone()
				}
				timeFormat.format(it)
			}
		}
		else null
	}

	public fun formatDateRange(): String? {
		val startDate = context.getStartDate()
		val endDate = context.getEndDate()
		if (startDate == null) {
			return null
		}

		// With no end date, the group mode picks the text: Day shows the time only, and Date shows
		// the date plus the time unless the event is all-day or has no time. With an end date, a
		// same-day event shows its time, or its date if all-day, and a multi-day event shows its
		// date.
		return when (endDate) {
			null -> {
				// Single date
				when (groupMode) {
					AgendaConfig.GroupMode.Day -> {
						context.formatTimeText()
					}

					AgendaConfig.GroupMode.Date -> {
						val dateText = context.formatDateText(false)
						if (context.isAllDay()) {
							dateText
						}
						else {
							val timeText = context.formatTimeText()
							// if timeText is null, we can return only dateText
							if (timeText == null) {
								dateText
							}
							else {
								"$dateText $timeText"
							}
						}
					}
				}
			}

			else -> {
				if (DateUtils2.isSameDay(startDate, endDate)) {
					// Single day
					if (context.isAllDay()) {
						context.formatDateText(false)
					}
					else {
						context.formatTimeText()
					}
				}
				else {
					// Multiple days
					context.formatDateText(false)
				}
			}
		}
	}

	override fun createStyleState(): StyleResolver {
		return DefaultAgendaStyle(
			screenContext,
			this.params
		)
	}

	override fun onClick(view: View) {
		if (onClickHandler != null) {
			onClickHandler.invoke(view, screenContext)
		}
		else if (agendaStyle.getBoolean2(StyleKey.HAS_DETAIL) ?: true) {
			GlobalScope.launch(Dispatchers.Main) {
				val navigation = ContentNavigation(screenContext.rootContext)
				navigation.handleSelect(
					context = screenContext,
					view = view,
					fromDetail = true
				)
			}
		}
	}

	/**
	 * Two cells count as the same item only if both are agenda cells, the base check agrees, and
	 * start, end, location and speaker all match.
	 */
	override fun isSameItem(other: CellItem): Boolean {
		return (other is AgendaCellItem) && super.isSameItem(other) &&
			(context.getStartDate() == other.context.getStartDate()) &&
			(context.getEndDate() == other.context.getEndDate()) &&
			(context.getLocationText() == other.context.getLocationText()) &&
			(context.getSpeakerText() == other.context.getSpeakerText())
	}

	override fun isSameContent(other: CellItem): Boolean {
		return (other is AgendaCellItem) && super.isSameContent(other)
	}

	override val viewType: Int = R.layout.cell_agenda_item
}
