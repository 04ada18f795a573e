package com.renmetix.androidcore.agenda

import android.content.Intent
import android.provider.CalendarContract
import app.agenda2.AgendaDateItem
import app.feed.cell.ArticleCell
import com.renmetix.androidcore.content.agenda.AgendaItemsListFragment
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * A1: the agenda channel ("Programme" in the News index) opens as the agenda list of its events, each with
 * its time, place and speaker, under a date row for each day; a tapped event opens its detail.
 * A2: an event of the agenda channel ("Programme" in the News index, its source of kind agenda) opens with an
 * add-to-calendar link on its page; following it hands the system calendar an insert filled from the event.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AgendaTest {
    @Test
    fun agendaChannelListsItsEventsAndOpensOne() {
        SignedInApp().use { app ->
            assertTrue(app.scrollToAndTap("Programme"))
            val agenda = app.idleUntil(10) { app.currentScreen() as? AgendaItemsListFragment }!!
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Opening keynote" in it } }!!
            assertTrue(texts.containsAll(listOf("10:00 AM", "11:00 AM", "Main hall", "Ada Lind")))
            // A date row (the day in the device's zone) stands above the first event of each day, the events in order.
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val days = listOf(4001L to "2026-12-18 10:00", 4003L to "2026-12-18 12:00", 4002L to "2026-12-19 16:00", 4004L to "2026-12-21 09:00")
                .map { (id, start) -> id to DateFormat.getDateInstance(DateFormat.LONG).format(utc.parse(start)!!) }
            val expected = days.flatMapIndexed { i, (id, day) -> listOfNotNull(day.takeIf { i == 0 || day != days[i - 1].second }, "$id") }
            val list = app.lists(agenda.requireView()).first() as PagedGridView
            val rows = app.idleUntil(10) { list.cells?.takeIf { it.size == expected.size } }
            assertEquals(expected, rows?.map { if (it is AgendaDateItem) it.subtitle else "${(it as ArticleCell).screenContext.article.id}" })
            assertTrue(expected.first() in texts)
            assertTrue(app.tapText("Opening keynote"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? ArticleDetailMagazineFragment } != null)
        }
    }

    @Test
    fun addToCalendarLinkOpensTheCalendarFilledFromTheEvent() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Opening keynote"))
            // The index may still rebind its rows: tap again until the event's page opens.
            val detail = app.idleUntil(20) { app.currentScreen() as? ArticleDetailMagazineFragment ?: run { app.tapText("Opening keynote"); null } }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", detail)
            val web = app.idleUntil(10) { app.views(detail!!.requireView()).filterIsInstance<ArticleWebView>().firstOrNull { shadowOf(it).lastLoadDataWithBaseURL != null } }!!
            val html = shadowOf(web).lastLoadDataWithBaseURL.data
            val link = Regex("href=\"(o4c-action://[^\"]*)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
            assertEquals("o4c-action://?type=addAgendaItemToCalendar&id=4001", link)

            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
            val insert = app.idleUntil(10) { shadowOf(app.activity).nextStartedActivity }!!
            assertEquals(Intent.ACTION_INSERT, insert.action)
            assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("UTC") }
            assertEquals(utc.parse("2026-12-18 10:00")!!.time, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertEquals(utc.parse("2026-12-18 11:00")!!.time, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
            assertEquals("Opening keynote", insert.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals("Main hall", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
            assertTrue(insert.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.startsWith("Ada Lind"))
        }
    }
}
