/*
 * Drives the profile picture change through the camera: it fakes a camera app with the permission
 * granted, opens Edit profile, picks the dialog's first item, writes a red JPEG to the content URI
 * the capture intent names and returns RESULT_OK. After saving, it forces a full refresh, then
 * checks that the server's user names media/1 and that the server holds a JPEG there. The local
 * find helper walks the current screen's views depth first and returns the first visible view of
 * the type asked.
 */
package com.renmetix.androidcore.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.util.AnalyticsUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * V2 and W4 (image): Settings -> Edit profile -> the picture's button -> "camera": the camera app writes its photo
 * to the file the picker handed it (through the app's FileProvider); saved, the photo is uploaded to the platform
 * (POST upload-media) and the uploaded picture's url reaches the server's user with the next full refresh.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfilePictureUploadTest {
    @Test
    fun aCameraPhotoIsUploadedAsTheProfilePicture() {
        SignedInApp().use { app ->
            // A device with a camera app, the camera permission granted.
            shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
            val packages = shadowOf(app.app.packageManager)
            // The camera feature plus a resolvable ACTION_IMAGE_CAPTURE handler let the capture
            // intent find an activity; that handler's package and class are never run.
            packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
            packages.addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "org.example.camera"; name = "org.example.camera.Capture" }
            })

            app.selectTab("Settings")
            app.idleUntil(20) { app.visibleTexts().takeIf { "Edit profile" in it } }!!
            // Taps "Edit profile" again on each poll until EditUserProfileFragment is current; the
            // null result keeps the poll going.
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? EditUserProfileFragment ?: run { app.tapText("Edit profile"); null } })
            // A matching view that is not visible is skipped, but if it is a group its children
            // are still searched.
            fun <T : View> find(type: Class<T>, v: View = app.currentScreen()!!.requireView()): T? = when {
                type.isInstance(v) && v.visibility == View.VISIBLE -> type.cast(v)
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(type, v.getChildAt(it)) }
                else -> null
            }
            val button = app.idleUntil(20) { find(FloatingActionButton::class.java) }!!
            button.performClick()
            val dialog = app.idleUntil(20) { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            // Item 0 of the chooser; the next step passes only if this item starts an image
            // capture.
            dialog.listView.performItemClick(null, 0, 0)

            val capture = app.idleUntil(20) {
                // Polls for an activity started for result with the capture action; any other
                // started activity makes takeIf return null and the poll goes on.
                shadowOf(app.activity).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
            }!!
            // The file the picker handed the camera; a content scheme shows it comes through a
            // FileProvider and not a raw file path.
            val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            assertEquals("content", output.scheme)
            // Plays the camera app: writes a 64×48 red bitmap as a JPEG at quality 90 to that URI
            // through the content resolver.
            app.app.contentResolver.openOutputStream(output)!!.use {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // RESULT_OK with no data intent, since the photo is already at EXTRA_OUTPUT.
            shadowOf(app.activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
            app.idle(1)

            val bar = find(Toolbar::class.java)!!
            // Finds the menu item titled "save", in lower case, and runs it by id as a toolbar tap
            // would.
            val save = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "save" }
            bar.menu.performIdentifierAction(save.itemId, 0)
            // Leaving the edit screen is taken as the save having gone through.
            app.idleUntil(20) { app.currentScreen()?.takeIf { it !is EditUserProfileFragment } }!!
            // Runs the full refresh at once and blocks until the call returns, so the polls below
            // do not wait for one to happen on its own.
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            // Polls the server's user record until it names media/1, the path also fetched below.
            val user = app.idleUntil(20) { URL(app.server.baseUrl + "user").readText().takeIf { it.contains("media/1") } }
            assertNotNull(user)
            // The uploaded photo is held by the platform: a JPEG.
            val held = URL(app.server.baseUrl + "media/1").openConnection()
            // The held bytes are served as image/jpeg and run past 100 bytes, so an actual image
            // was uploaded, not an empty body.
            assertEquals("image/jpeg", held.contentType)
            assertTrue(held.getInputStream().readBytes().size > 100)
        }
    }
}
