package com.renmetix.androidcore.tablet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.comments.CommentsFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailNoSelectionFragment
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.obvavex.ObvaVexFragment
import com.renmetix.androidcore.content.obvavex.birthdays.BirthdaysFragment
import com.renmetix.androidcore.content.obvavex.profile.detail.ProfileDetailFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C4, P1 (with its bar), M1 on a tablet: the list screen keeps its list beside the detail pane (detail_nav_host_fragment), which
 * shows the empty detail view until a row is tapped, then the tapped article, colleague or conversation, and what they open.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
class TabletDetailPaneTest {
    /** The screen shown in [screen]'s detail pane. */
    private fun pane(screen: Fragment): Fragment? =
        (screen.childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment?)?.childFragmentManager?.fragments?.lastOrNull()

    /** [screen]'s list (the one outside its detail pane). */
    private fun SignedInApp.master(screen: Fragment): RecyclerView =
        lists(screen.requireView()).first { list -> generateSequence<View>(list) { it.parent as? View }.none { it.id == R.id.detail_nav_host_fragment } }

    @Test
    fun listScreensShowTheTappedRowInTheirDetailPane() {
        SignedInApp().use { app ->
            // Master/detail: the first article shows in the pane, a tapped one replaces it.
            assertTrue(app.scrollToAndTap("Briefings"))
            val briefings = app.idleUntil(10) { app.currentScreen() as? MasterDetailFragment }!!
            assertNotNull(app.idleUntil(10) { pane(briefings) as? ArticleDetailFragment })
            assertTrue(app.tapText("Press briefing", app.master(briefings)))
            val article = app.idleUntil(20) {
                app.views(pane(briefings)?.view ?: return@idleUntil null).filterIsInstance<ArticleWebView>()
                    .firstOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Press meet at the info desk.") == true }
            }
            assertNotNull("pane ${pane(briefings)}", article)
            assertSame(briefings, app.currentScreen())
            assertTrue("Morning briefing" in app.visibleTexts(app.master(briefings)))
            // What the article opens shows in the pane (R1: its comments); back shows the article again beside the list.
            app.views(pane(briefings)!!.requireView()).first { it.contentDescription == "Comment button" }.performClick()
            assertNotNull(app.idleUntil(10) { pane(briefings) as? CommentsFragment })
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull(app.idleUntil(10) { pane(briefings) as? ArticleDetailFragment })
            assertSame(briefings, app.currentScreen())

            // People finder: the empty pane, then the tapped colleague's profile.
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Obvavex" in it } }!!
            assertTrue(app.tapText("Obvavex"))
            val finder = app.idleUntil(10) { app.currentScreen() as? ObvaVexFragment }!!
            app.idleUntil(15) { app.visibleTexts(app.master(finder)).takeIf { "Ben Okafor" in it } }!!
            val empty = pane(finder) as MasterDetailNoSelectionFragment
            assertNotNull(app.idleUntil(10) { app.visibleTexts(empty.requireView()).takeIf { "Nothing selected" in it } })
            assertTrue(app.tapText("Ben Okafor", app.master(finder)))
            val profile = app.idleUntil(10) { pane(finder) as? ProfileDetailFragment }!!
            assertNotNull(app.idleUntil(10) { app.visibleTexts(profile.requireView()).takeIf { "Ben Okafor" in it } })
            assertSame(finder, app.currentScreen())
            // its bar, as on phones: Birthdays opens the birthdays list (P3)
            assertTrue(app.tapBarButton("Birthdays"))
            assertNotNull(app.idleUntil(10) { app.currentScreen() as? BirthdaysFragment })

            // Messenger: the tapped conversation with its messages.
            app.selectTab("Messages")
            val messenger = app.idleUntil(10) { (app.currentScreen() as? MessengerFragment)?.takeIf { "Bob Berg" in app.visibleTexts(app.master(it)) } }!!
            assertTrue(pane(messenger) is MasterDetailNoSelectionFragment)
            app.master(messenger).getChildAt(0).performClick()
            val conversation = app.idleUntil(10) { pane(messenger) as? ConversationFragment }!!
            assertNotNull(app.idleUntil(10) { app.visibleTexts(conversation.requireView()).takeIf { "Yes, hall B" in it } })
            assertSame(messenger, app.currentScreen())
        }
    }
}
