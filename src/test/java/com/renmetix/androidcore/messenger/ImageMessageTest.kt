/*
 * Checks that a photo picked through the app's document picker is uploaded and sent in a
 * conversation. The test first sets up the device side. A content provider is registered under
 * `device.photos` and reports `image/png`. The resolver is given the PNG bytes for one uri. The
 * package manager resolves an image open-document intent. The test then opens the first
 * conversation and taps the attach button. It chooses the second dialog item, answers the started
 * activity with the photo's uri and taps send. Finally it polls the server's message listing for
 * the uploaded media path. Native graphics mode is set so `Bitmap.compress` produces real PNG
 * bytes.
 */
package com.renmetix.androidcore.messenger

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.PagedListBinding
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * M3: in a conversation, the user attaches a photo from the device's photo library (the document picker the
 * app starts, answered with a picture the device holds) and sends it: the picture is uploaded to the
 * conversation's media and the message posted carries it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageMessageTest {
    /** The device's photo library: its pictures are PNGs (their bytes are registered on the content resolver). */
    class Photos : ContentProvider() {
        /**
         * Returning true marks the provider as successfully started.
         */
        override fun onCreate() = true
        /**
         * The same type for every uri; the bytes come from the stream supplier registered in the
         * test, not from this provider.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * No rows, no writes: beyond its type, nothing is read through the provider.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun pickedPhotoIsUploadedAndSent() {
        SignedInApp().use { app ->
            Robolectric.setupContentProvider(Photos::class.java, "device.photos")
            val photo = Uri.parse("content://device.photos/1")
            // An 8×8 ARGB bitmap; PNG is lossless, so the quality argument of 100 has no effect on
            // the bytes.
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // The supplier opens a new stream each time, so the picture can be read more than
            // once.
            shadowOf(app.app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
            shadowOf(app.activity.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*"),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "device.documents"; name = "Picker" } })
            // The device's network is up, as the upload and send work ask.
            app.networkUp()

            app.selectTab("Messages")
            app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Bob Berg") } }
            // The first non-empty list's first row is opened; the assertion at the end expects it
            // to be conversation 1.
            app.lists(app.currentScreen()!!.requireView()).first { it.childCount > 0 }.getChildAt(0).performClick()
            val screen = app.idleUntil(10) { app.currentScreen() as? ConversationFragment }!!
            val binding = DataBindingUtil.findBinding<PagedListBinding>(screen.requireView())!!
            // The attach and send buttons are used only after the binding has its view model.
            app.idleUntil(5) { binding.viewModel }
            app.idle(1)

            binding.leftImage.performClick()
            app.idle(1)
            // The picker's choices: camera, photo library.
            val choices = app.idleUntil(5) { ShadowDialog.getLatestDialog() as? AlertDialog }!!.listView
            // Position 1 with id 1, the second item; no row view is passed.
            choices.performItemClick(null, 1, 1)
            // Polls until the app has started an activity for a result, and consumes that request.
            val picker = app.idleUntil(5) { shadowOf(app.activity).nextStartedActivityForResult }!!
            // Delivers RESULT_OK with `photo` as data, as the answer to the same intent the app
            // started.
            shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
            app.idle(1)
            // This view serves as the send button here, as in `DrivingGuardTest`.
            binding.messengerMasterTitle.performClick()

            val messages = app.server.baseUrl + "conversations/1/messages?max=5"
            // Up to 20 steps for the upload and the message post to reach the server.
            assertNotNull(app.idleUntil(20) { URL(messages).readText().takeIf { it.contains("conversations/1/media/1") } })
        }
    }
}
