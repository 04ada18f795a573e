package com.renmetix.androidcore.content.reporter

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PagedGridBinding
import app.databinding.VideoItemBinding
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * W1: the "+" of the Reporters channel (in the News index; its source is a reporter one) opens the post editor; a text typed and published shows at once in the
 * channel as a pending post and is posted by the reporter worker to the stand-in server, which stores it. W4: an image picked in the editor's media row
 * is uploaded to the platform (POST upload-media) and the post holds the uploaded image.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostingTest {
    @Test
    fun aPostTypedInTheEditorIsShownPendingAndStoredOnTheServer() {
        SignedInApp().use { app ->
            app.networkUp()
            // The Reporters channel, last of the News index.
            assertTrue(app.scrollTo("Lunch venues"))
            val channel = app.openReporters()
            // Its reporter source makes it writable: the "+" (floating) button opens the editor.
            val fab = app.idleUntil(20) { channel.view?.let { DataBindingUtil.findBinding<PagedGridBinding>(it) }?.floatingButton?.takeIf { it.visibility == View.VISIBLE } }
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment ?: run { fab!!.performClick(); app.idle(1); null } }!!
            val text = app.idleUntil(20) { editor.view?.findViewById<EditText>(R.id.mentions_edit_text) }!!
            text.setText("Hall B is open for the workshop")
            app.idle(1)
            // W4: the media row -> "photo library" -> an image picked in the photos app goes with the post.
            shadowOf(app.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*"), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "org.example.photos"; name = "org.example.photos.Pick" }
            })
            app.idleUntil(20) { app.views().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<VideoItemBinding>().firstOrNull() }!!.controlsLayout.performClick()
            app.idleUntil(20) { ShadowDialog.getLatestDialog() as? AlertDialog }!!.listView.performItemClick(null, 1, 1)
            val pick = app.idleUntil(20) { shadowOf(app.activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_OPEN_DOCUMENT } }!!
            val photo = File(app.app.cacheDir, "media/hall-b.jpg").apply { parentFile!!.mkdirs() }
            photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val picked = FileProvider.getUriForFile(app.app, app.app.packageName + ".fileprovider", photo)
            shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
            app.idle(1)
            assertTrue(app.tapBarButton("Publish"))
            assertNotNull(app.idleUntil(20) { app.visibleTexts().firstOrNull { "Hall B is open" in it } })
            // The server stores it in the channel's source: the channel's next load serves it.
            assertNotNull(app.idleUntil(30) {
                URL(app.server.baseUrl + "_stub/posted?path=article").readText().takeIf { "Hall B is open for the workshop" in it }
            })
            val served = app.idleUntil(20) {
                runCatching { URL(app.server.baseUrl + "v2/content/article/9101").readText() }.getOrNull()?.takeIf { "Hall B is open for the workshop" in it }
            }
            assertTrue(served!!.contains("9001"))
            // The picked image was uploaded to the platform, and the post holds the uploaded one.
            val posted = URL(app.server.baseUrl + "_stub/posted?path=article").readText()
            assertTrue(posted, posted.contains("media/1") && !posted.contains("content://"))
        }
    }
}
