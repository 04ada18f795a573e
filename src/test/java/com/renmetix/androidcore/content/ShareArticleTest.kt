/*
 * Drives a signed-in app to an article's detail screen by delivering its platform link as a view
 * intent, taps the share button and checks the chooser intent the activity starts. It then plays
 * the user's pick by firing the chooser's result IntentSender with the chosen component, and reads
 * the analytics events stored in the app's database to find the recorded share. Activities started
 * while opening the article are cleared just before the tap, so the next started activity is the
 * chooser.
 */
package com.renmetix.androidcore.content

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ResolveInfo
import android.content.pm.ActivityInfo
import android.net.Uri
import app.util.AnalyticsUtils
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C9: the share button of an article opens the system's share chooser with the article's text and link;
 * the share is recorded as an analytics event of that article.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareArticleTest {
    @Test
    fun shareButtonOpensTheChooserAndThePickedAppIsRecorded() {
        SignedInApp().use { app ->
            // A messaging app on the device that takes shared text
            val messenger = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.chat"; name = "org.example.chat.Share" } }
            // Registers one activity that resolves text/plain ACTION_SEND. Its package is the
            // referer the recorded event is expected to carry.
            shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), messenger)
            // Waits until the view model is no longer full-refreshing before the link intent is
            // delivered.
            app.idleUntil(20) { (app.activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://events.example.org/article/1001")))
            val detail = app.idleUntil(15) { app.currentScreen() as? ArticleDetailFragment }!!
            app.idle(2)
            // Without this, nextStartedActivity could return an activity started while the article
            // opened instead of the chooser.
            shadowOf(app.activity).clearNextStartedActivities()

            app.views(detail.requireView()).first { it.contentDescription == "Share button" }.performClick()
            val chooser = app.idleUntil(5) { shadowOf(app.activity).nextStartedActivity }!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, shared.action)
            // The shared text ends with the /a/1001 form of the link, not the /article/1001 form
            // that opened the article.
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/a/1001"))

            // The user picks the messaging app: the chooser reports it
            val sender = (chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
                ?: chooser.getParcelableExtra<IntentSender>("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER"))!!
            // The sender comes from EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, or from the literal key
            // when that extra is absent, and must exist.
            sender.sendIntent(app.activity, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.chat", "org.example.chat.Share")), null, null)
            val dao = AnalyticsUtils.getAppComponent(app.app).database.analyticsEventDao
            // Each poll reads all events on the IO dispatcher inside runBlocking and matches an
            // event by its string form.
            val event = app.idleUntil(5) { kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getAll() }.map { it.toString() }.firstOrNull { it.contains("share_article") } }
            // Whitespace is stripped so the JSON checks hold however the event is spaced.
            val compact = event!!.replace(Regex("\\s"), "")
            assertTrue(event, compact.contains("\"item\":1001"))
            assertTrue(event, compact.contains("\"referer\":\"org.example.chat\""))
            // Without a channel the event names no collection, and it stays one JSON object
            assertTrue(event, !compact.contains("\"collection\":null"))
            // Takes the text after "jsonValue=" minus one trailing character. Parsing fails unless
            // that text is a single JSON object.
            assertEquals("share_article", org.json.JSONObject(event.substringAfter("jsonValue=").dropLast(1)).getString("type"))
        }
    }
}
