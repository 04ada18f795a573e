package com.renmetix.androidcore.engine.notifications.fcm

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * S11: after sign-in on Android 13+ without the notification permission, the app asks once with a rationale; on
 * OK it registers the messaging token with the platform (the server keeps it on the user). A new token that
 * Firebase hands its running service reaches CoreActivity, which registers it the same way and opens no sign-in page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTokenTest {
    @Test
    fun confirmingTheRationaleRegistersThePushToken() {
        SignedInApp().use { app ->
            val dialog = app.idleUntil(10) { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val token = FirebaseMessaging.getInstance().token.result
            assertNotNull(app.idleUntil(10) { URL(app.server.baseUrl + "user").readText().takeIf { it.contains(token) } })
        }
    }

    @Test
    fun aNewTokenOnTheRunningServiceIsRegistered() {
        SignedInApp().use { app ->
            try {
                val delivery = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "renewed-token")
                Robolectric.buildService(CoreFirebaseMessagingService::class.java, delivery).create().startCommand(0, 1)
                assertNotNull(app.idleUntil(10) { URL(app.server.baseUrl + "user").readText().takeIf { it.contains("renewed-token") } })
                app.idle(1)
                assertNull("a sign-in page opened", shadowOf(app.activity).nextStartedActivity)
            } finally {
                CoreFirebaseMessagingService.tokenLiveData = androidx.lifecycle.k0_2()
            }
        }
    }
}
