/*
 * Receives Firebase Cloud Messaging callbacks and routes each data message by its "tag" entry.
 * "chat" payloads are parsed from a JSON string and handed to messengerNotificationCoroutine.
 * "notificationcenter" payloads start a refresh coroutine when the application reports being in
 * the background, and a fallback coroutine otherwise. Any other message with a non-null "message"
 * entry is shown as a system notification that opens CoreActivity, with its id taken from
 * notificationIdCounter. onNewToken forwards changed registration tokens into the companion's
 * shared tokenLiveData.
 */
package com.renmetix.androidcore.engine.notifications.fcm

import a0.r_2
import a0.s_2

import app.util.AnalyticsUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.fragment.app.w0_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.k0_2

import com.google.firebase.messaging.FirebaseMessagingService
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.CoreApplication

import gi.c_2

import java.util.concurrent.atomic.AtomicInteger

import app.json.hasPath
import app.json.mapType
import app.json.moshi
import app.json.selectValue

import com.google.firebase.messaging.RemoteMessage as w_2

import app.notifications6.messengerNotificationCoroutine
import app.notifications6.notificationCenterFallbackCoroutine
import app.notifications6.notificationCenterRefreshCoroutine

import app.notifications5.NotificationCenterClient

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import rk.l0_2
import rk.r1_2


import coroutines.e_2
import kotlin.coroutines.CoroutineContext as f_2

class CoreFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Ids for the default path: getAndIncrement hands out 0, 1, 2 and so on, so notifications
     * posted by one service instance do not replace one another.
     */
    val notificationIdCounter = AtomicInteger(DEFAULT_VALUE)

    override fun onMessageReceived(remoteMessage: w_2) {
        // A missing "tag" key and a key with a null value both give null, which falls through to
        // the default notification path.
        val tag = if (remoteMessage.data.hasPath("tag")) {
            remoteMessage.data.getOrDefault("tag", null)
        } else {
            null
        }
        // Any missing step below sends a chat message to the error log and return, never to the
        // default notification. The steps are no "data" key, a null string, a null parse result or
        // no map at "chatData".
        if (tag == "chat") {
            if (remoteMessage.data.hasPath("data")) {
                val jsonDataString = remoteMessage.data.getOrDefault("data", null)
                if (jsonDataString != null) {
                    // The "data" entry is itself a JSON object carried as a string, so it is
                    // parsed into a map before "chatData" can be looked up in it.
                    val jsonDataMap = moshi.adapter<Map<String, Any?>>(mapType).fromJson(jsonDataString)
                    if (jsonDataMap != null) {
                        val chatData = selectValue(
                            "chatData",
                            jsonDataMap,
                            bDotNotation = true
                        ).castTo(Map::class.java, true)
                        if (chatData != null) {
                            w0_2.S(
                                c9.g_2.h(kotlinx.coroutines.Dispatchers.IO + b6.a_2.e()),
                                null,
                                { messengerNotificationCoroutine(chatData as Map<String, Any>) },
                                3
                            )
                            // Returning here keeps a handled chat message from also reaching the
                            // default notification code below.
                            return
                        }
                    }
                }
            }
            Log.e("FCMMessagingService", "message has chat tag but no chatData found")
            return
        }

        if (tag == "notificationcenter") {
            if (remoteMessage.data.hasPath("message")) {
                // The background branch builds its own NotificationCenterClient and passes the
                // whole remote message on. The foreground branch gives only the app model to the
                // fallback and ignores the message content.
                if (isAppInBackground()) {
                    val appComponent = AnalyticsUtils.appComponent(this@CoreFirebaseMessagingService)
                    val notificationCenterService = NotificationCenterClient(
                        appComponent.networkClient,
                        appComponent.platformServices,
                        appComponent.database
                    )
                    val refreshBlock: suspend CoroutineScope.() -> Unit = {
                        notificationCenterRefreshCoroutine(
                        notificationCenterService,
                        remoteMessage
                    ) }
                    // Starts the refresh without a parent job, on the default dispatcher
                    var launchContext: f_2 = rk.w_2.a(uh.g_2.s, uh.g_2.s, true)
                    val defaultDispatcher = l0_2.a
                    // l0_2.a is added only when the context is not already that element and has no
                    // entry under key e_2.a_2.s, so an element already set under that key is kept.
                    if (launchContext !== defaultDispatcher && launchContext[e_2.a_2.s] == null) {
                        launchContext = launchContext + defaultDispatcher
                    }
                    val coroutine = r1_2(launchContext, true)
                    coroutine.k0(1, coroutine, refreshBlock as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                } else {
                    val viewModel = AnalyticsUtils.appComponent(this@CoreFirebaseMessagingService).appModel
                    w0_2.S(
                        h5.a_2.A(viewModel),
                        h5.a_2.A(viewModel).coroutineContext,
                        { notificationCenterFallbackCoroutine(viewModel) },
                        2
                    )
                }
                return
            }
            Log.e("FCMMessagingService", "message has notificationCenter tag but no data found")
            return
        }

        // Messages with no tag or an unrecognised tag need a "message" entry to become a default
        // notification.
        if (!remoteMessage.data.hasPath("message")) {
            Log.e(
                "FCMMessagingService",
                "notification contains no message"
            )

            return
        }
        // A key that exists with a null value ends processing without the log above.
        if (remoteMessage.data.getOrDefault("message", null) == null) {
            return
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // If the user has turned off notifications for the app, nothing is built or posted.
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }
        val message = remoteMessage.data.getOrDefault("message", null)
        val title = remoteMessage.data.getOrDefault("title", null)
        val intent = Intent(this, CoreActivity::class.java)
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TOP removes
        // activities above an existing CoreActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("pushNotificationTag", "default")
        // RemoteMessage is Parcelable, so the full message can travel as an extra next to the
        // "default" tag.
        intent.putExtra("pushNotificationPayload", remoteMessage)

        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, and
        // FLAG_IMMUTABLE states mutability, which Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            c_2.s.b()/* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The same channel id is used for the notification and for the channel created below, so
        // both refer to one channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = s_2(this, channelId)
        notificationBuilder.x.icon = R.drawable.notificationicon
        notificationBuilder.i(title)
        notificationBuilder.h(message)
        val bigTextStyle = r_2()
        bigTextStyle.b = s_2.c(message)
        notificationBuilder.m(bigTextStyle)
        notificationBuilder.d(true)
        notificationBuilder.l(defaultSoundUri)
        notificationBuilder.g = pendingIntent


        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset importance or other
            // settings the user changed, so this can run for every message.
            val channelName = this@CoreFirebaseMessagingService.applicationContext.getString(
                R.string.default_notification_channel_title
            )
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }

        // Posting comes after the channel is created, because on Android 8.0 and later a
        // notification sent to a missing channel is not shown.
        notificationManager.notify(notificationIdCounter.getAndIncrement(), notificationBuilder.b())
    }

    /**
     * The cast assumes the application object is a CoreApplication; the flag itself is kept there.
     */
    fun isAppInBackground(): Boolean {
        return (application as CoreApplication).isInBackground
    }

    override fun onNewToken(newToken: String) {

        Log.d("FCMMessagingService", "Refreshed token")

        // An unchanged token returns without calling a1_2.i.
        if (newToken != tokenLiveData.d()) {
            a1_2.i(tokenLiveData, newToken)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Held in the companion, so every service instance shares one value and it can be read
         * without an instance.
         */
        var tokenLiveData: k0_2<String> = k0_2()
    }
}
