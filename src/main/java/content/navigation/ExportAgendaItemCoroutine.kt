/*
 * Turns a stored agenda item into a prefilled insert-event request for the calendar app. invoke
 * loads the article by eventId, wraps it as an AgendaItemContext and copies its times, time zone,
 * title, description and location into an Intent, which StartCalendarIntentAction starts once it
 * is handed an activity.
 */
package content.navigation

import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.a1_2
import app.ui.ActivityReadyCallback
import app.ui.nullIfEmpty
import app.ui.truncate
import com.renmetix.androidcore.CoreActivity
import context.AgendaItemContext
import context.ArticleContext

internal class ExportAgendaItemCoroutine(
	private val contentNavigation: ContentNavigation,
	private val eventId: Long
) {
	suspend operator fun invoke() {
		val article = contentNavigation.database.articleDao().findArticleById(eventId)
		if (article == null) return
		// Articles whose context is not an AgendaItemContext, and agenda items without a start
		// date, also return quietly.
		val agendaItemContext = ArticleContext.ArticleContextFactory.createFromArticle(
			article, contentNavigation.rootContext
		) as? AgendaItemContext ?: return
		val startDate = agendaItemContext.getStartDate() ?: return
		val intent = Intent(Intent.ACTION_INSERT).apply {
			data = CalendarContract.Events.CONTENT_URI
			putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
			agendaItemContext.getEndDate()?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
			if (agendaItemContext.isAllDay()) putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
			putExtra(CalendarContract.Events.EVENT_TIMEZONE, agendaItemContext.getEventTimeZone().id)
			agendaItemContext.subtitle?.let { putExtra(CalendarContract.Events.TITLE, it) }
			// Speaker text, intro and descr are trimmed, their inner newlines become spaces, and
			// the non-null ones are joined one per line: speaker "Ann\nLee" and descr "Talk" give
			// "Ann Lee\nTalk" before truncate(320).
			val description = listOfNotNull(
				agendaItemContext.getSpeakerText()?.trim()?.replace('\n', ' '),
				agendaItemContext.article.intro?.trim()?.replace('\n', ' '),
				agendaItemContext.article.descr?.trim()?.replace('\n', ' ')
			).joinToString("\n").truncate(320).nullIfEmpty()
			description?.let { putExtra(CalendarContract.Events.DESCRIPTION, it) }
			agendaItemContext.getLocationText()?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
		}
		a1_2.i(contentNavigation.dispatcher.actions, StartCalendarIntentAction(intent))
	}

	private class StartCalendarIntentAction(
		private val intent: Intent
	) : ActivityReadyCallback {
		override fun onActivityReady(activity: CoreActivity) {
			activity.startActivity(intent)
		}
	}
}
