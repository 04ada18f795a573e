package com.renmetix.androidcore.settings

import android.app.Notification
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * C11: Settings, App preferences: the offline mode's download button queues the user-started download of
 * the articles' images (the unique work ARTICLE_IMAGES_DOWNLOAD, tagged as started by the user); once it runs,
 * the held articles' images are fetched from the platform's image proxy while the work shows its progress
 * notification (in the foreground).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineModeTest {
    @Test
    fun theDownloadButtonFetchesTheArticlesImagesWithProgress() {
        SignedInApp().use { app ->
            app.networkUp()
            app.selectTab("Settings")
            app.idleUntil(20) { app.visibleTexts().takeIf { "App preferences" in it } }!!
            val button = "Offline mode download button text"
            app.idleUntil(20) { app.visibleTexts().takeIf { button in it } ?: run { app.tapText("App preferences"); null } }!!
            val work = WorkManager.getInstance(app.activity)
            fun download(state: WorkInfo.State) = work.getWorkInfosForUniqueWork("ARTICLE_IMAGES_DOWNLOAD").get()
                .firstOrNull { it.state == state && "ArticleImagesUserInitializedDownload" in it.tags }
            assertNotNull(app.idleUntil(20) { download(WorkInfo.State.ENQUEUED) ?: download(WorkInfo.State.SUCCEEDED) ?: run { app.tapText(button); null } })
            // The request waits 30 s before it runs: the clock moves on at once.
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
            assertNotNull("work ${work.getWorkInfosForUniqueWork("ARTICLE_IMAGES_DOWNLOAD").get()}", app.idleUntil(40) { download(WorkInfo.State.SUCCEEDED) })
            val asked = URL(app.server.baseUrl + "_stub/proxied").readText()
            assertTrue(asked, asked.contains("\"url\":\"https://media.example.org/c-handout-cover.png\""))
            val shown = generateSequence { shadowOf(app.app).nextStartedService }.mapNotNull { it.getParcelableExtra<Notification>("KEY_NOTIFICATION") }.toList()
            val message = app.app.getString(R.string.offline_mode_download_notification_message)
            assertTrue("notifications ${shown.map { it.extras }}", shown.any { it.extras.getString(Notification.EXTRA_TEXT) == message })
        }
    }
}
