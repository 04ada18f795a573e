package com.renmetix.androidcore.media

import androidx.core.content.FileProvider
import app.util.AnalyticsUtils
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import reporter2.ReporterWorker
import java.io.File
import java.net.URL

/**
 * W4 (video): a post with a recorded video, queued as the post editor queues it (ReporterWorker.enqueueArticlePost,
 * the editor's only way out; the editor itself is the posting job's): the worker asks the platform for an upload
 * ticket, sends the video to the video host (its stand-in, the setting endpoint.vimeoUrl) in one tus PATCH, and
 * posts the article with the uploaded video in place of the local file.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoUploadTest {
    @Test
    fun aPostsVideoGoesToTheVideoHostBeforeThePost() {
        SignedInApp().use { app ->
            System.setProperty("endpoint.vimeoUrl", app.server.baseUrl + "vimeo/")
            // A phone online: its network validated, as WorkManager's network constraint asks.
            app.networkUp()
            // A video as the camera app hands it back: a content uri of the app's FileProvider.
            val clip = File(app.app.cacheDir, "media/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(20000) { (it % 251).toByte() }) }
            val uri = FileProvider.getUriForFile(app.app, app.app.packageName + ".fileprovider", clip)
            val video = mapOf<String, Any>("isLocal" to true, "featured" to true, "type" to "addin-vimeo", "url" to uri.toString(),
                "w" to 640, "h" to 360, "deleteMediaAfterUpload" to false, "vimeoAddInId" to "11001")
            val context = runBlocking { AnalyticsUtils.instance(app.app).navigation.awaitCurrentContent()!!.rootContext }
            runBlocking { ReporterWorker.enqueueArticlePost(ReporterPostArticle("Soundcheck", "Stage B", author = "Ann", media = listOf(video)), listOf(101L), null, context) }

            val held = app.idleUntil(60) { runCatching { URL(app.server.baseUrl + "vimeo/videos/1").readText() }.getOrNull()?.takeIf { it.contains("\"received\":20000") } }
            assertNotNull(held)
            assertTrue(held!!.contains("\"addInId\":\"11001\""))
            val posted = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=article").readText().takeIf { it.contains("Soundcheck") } }!!
            assertTrue(posted, posted.contains("\"videoId\":\"1\"") && !posted.contains("content://"))
        }
    }
}
