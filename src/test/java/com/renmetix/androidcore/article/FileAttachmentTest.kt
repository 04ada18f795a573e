package com.renmetix.androidcore.article

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.startup.SignedInApp
import content.navigation.ContentNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * C10, N4: the file link of an article (its "file" media, held by the stand-in server) tapped on its page is
 * downloaded in the background (FileDownloadWorker through the platform's `GET /?url=&type=&art=`) with a progress
 * notification; once it has landed the app offers to open it and hands the file to a viewer (ACTION_VIEW).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileAttachmentTest {
    @Test
    fun aTappedFileLinkIsDownloadedWithProgressAndOpened() {
        SignedInApp().use { app ->
            app.networkUp()
            // The held file comes in parts 150 ms apart, as over a slow network, so that its progress shows.
            URL(app.server.baseUrl + "_stub/pace?ms=150").readText()
            val root = runBlocking { AnalyticsUtils.getAppComponent(app.activity).navigation.awaitCurrentContent()!!.rootContext }
            val navigation = ContentNavigation(root)
            val article = runBlocking { navigation.loadArticleFromBackend(23001) }
            val cell = app.currentScreen()!!.requireView()
            GlobalScope.launch(Dispatchers.Main) { navigation.handleSelect(article, cell, true) }
            val detail = app.idleUntil(20) { app.currentScreen() as? ArticleDetailFragment }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", detail)
            val web = app.views(detail!!.requireView()).filterIsInstance<ArticleWebView>().first()
            val html = app.idleUntil(20) { shadowOf(web).lastLoadDataWithBaseURL?.data }!!
            val link = Regex("href=\"(o4c-cached-file://[^\"]*)\"").find(html)!!.groupValues[1].replace("&amp;", "&")

            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
            val notifications = app.activity.getSystemService(NotificationManager::class.java)
            val documents = File(app.app.cacheDir, "documents")
            var progress: String? = null
            val landed = app.idleUntil(40) {
                shadowOf(notifications).allNotifications.firstOrNull { it.extras.getString("android.title") == "Downloading" }
                    ?.let { progress = it.extras.getString("android.text") }
                documents.listFiles()?.firstOrNull { it.name.startsWith("c-handout") && it.name.endsWith(".pdf") && it.length() > 6000 }
            }
            assertNotNull("files ${documents.list()?.toList()}", landed)
            assertEquals("%PDF-1.4", String(landed!!.readBytes()).take(8))
            assertEquals(landed.name, progress)
            // The app offers to open the landed file.
            val dialog = app.idleUntil(20) {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                    .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Open ${landed.name} now?" }
            }
            assertNotNull("no open dialog, screen ${app.currentScreen()}", dialog)
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val view = app.idleUntil(20) { shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertNotNull(view)
            assertEquals("content", view!!.data!!.scheme)
            assertEquals("application/pdf", view.type)
        }
    }
}
