package com.renmetix.androidcore.settings

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C11: Settings, App preferences: the offline mode's download button queues the user-started download of
 * the articles' images (the unique work ARTICLE_IMAGES_DOWNLOAD, tagged as started by the user).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineModeTest {
    @Test
    fun theDownloadButtonQueuesTheImagesDownload() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(20) { app.visibleTexts().takeIf { "App preferences" in it } }!!
            val button = "Offline mode download button text"
            app.idleUntil(20) { app.visibleTexts().takeIf { button in it } ?: run { app.tapText("App preferences"); null } }!!
            val work = WorkManager.getInstance(app.activity)
            assertNotNull(app.idleUntil(20) {
                work.getWorkInfosForUniqueWork("ARTICLE_IMAGES_DOWNLOAD").get()
                    .firstOrNull { it.state == WorkInfo.State.ENQUEUED && "ArticleImagesUserInitializedDownload" in it.tags }
                    ?: run { app.tapText(button); null }
            })
        }
    }
}
