/*
 * Turns a push payload into a posted system notification. The JSON under "latestNotification" is
 * parsed into a specific notification, and a group count is read from the local database on the IO
 * dispatcher. Whether the notification is external, comment-like or neither then picks the
 * channel, notification id, importance and sound. A PendingIntent reopens CoreActivity with the
 * payload and an optional content URL. On Android O and later the channel is created before notify
 * is called.
 */
package app.notifications5

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.article.ContentNotificationEntity
import app.notification.article.NotificationType as ContentNotificationType
import app.article.toSpecificNotification
import app.util.AnalyticsUtils
import app.json.getMoshi
import app.notification.article.ExternalNotification
import app.notification.article.NewArticleMentionNotification
import app.notification.article.NewCommentNotification
import com.google.firebase.messaging.RemoteMessage as PushPayload
import com.bumptech.glide.Glide
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentNotificationsManager(
        val context: Context
) {

    // shows the content notification carried in the push payload
    suspend fun showContentNotification(
        pushPayload: PushPayload
    ) {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Returns before any parsing, database work or image loading when the user has turned
        // notifications off for the app.
        if (!notificationManager.areNotificationsEnabled()) return

        val values = pushPayload.data as Map<String, String?>
        // A missing key or a null value ends the call silently without showing anything.
        val latestNotification = values.getOrDefault("latestNotification", null) as String? ?: return
        val notificationJson = latestNotification
        // Moshi returns null only for a JSON null; malformed JSON throws out of this suspend
        // function instead.
        val notification = getMoshi().adapter(ContentNotification::class.java).fromJson(notificationJson) ?: return
        // Stops when the entity cannot be built or has no specific notification type.
        val parsed = ContentNotificationEntity.createFromNotification(notification)
                ?.toSpecificNotification() ?: return
        val localApi = AnalyticsUtils.getComponent(context).database

        // Every branch falls back to 1 when its id is missing or the DAO returns null, so 1 means
        // a single, ungrouped notification. For example, NEW_COMMENT with countById returning 3
        // gives groupCount 3, which changes the text and URL and skips the large icon.
        val groupCount = withContext(Dispatchers.IO) {
            when (parsed.type) {
                ContentNotificationType.NEW_ARTICLE -> {
                    val channelId = parsed.channelId ?: return@withContext 1
                    // The count here is whatever deleteByIds returns for this channelId.
                    localApi.contentNotificationDao().deleteByIds(listOf(channelId)) ?: 1
                }

                ContentNotificationType.NEW_COMMENT_REPLY -> {
                    val articleId = parsed.articleId ?: return@withContext 1
                    localApi.contentNotificationDao().countMessagesSince(articleId) ?: 1
                }

                ContentNotificationType.NEW_COMMENT -> {
                    val articleId = parsed.articleId ?: return@withContext 1
                    localApi.contentNotificationDao().countById(articleId) ?: 1
                }

                else -> 1
            }
        }

        // If it can use the comments channel as the channel ID for its push description
        val isCommentLike = parsed is NewCommentNotification || parsed is NewArticleMentionNotification
        val isExternal = parsed is ExternalNotification

        val opsAnalytics = AnalyticsUtils.getComponent(context).configStore.currentConfig

        // When no current config is stored, the payload's own "message" field is used as the text,
        // and it may itself be null.
        val text = opsAnalytics?.let {
            parsed.getTextForGroup(localApi, it.createThemeConfig(), groupCount)
        } ?: (values.getOrDefault("message", null) as String?)

        val title = values.getOrDefault("title", null) as String?
        val badge = values.getOrDefault("badge", null) as String?


        val channelId = context.getString(
                if (isExternal) {
                    // External is checked first, so it wins over the comment-like test.
                    R.string.default_notification_channel_id
                } else if (isCommentLike) {
                    R.string.comments_notification_channel_id
                } else {
                    // notification center channel
                    R.string.notification_center_channel_id
                }
        )

        // notification center notifications share one id per channel, the others use their own id
        val notificationId = if (isExternal || isCommentLike) {
            // Each external or comment-like notification keeps its own slot, so notifications with
            // different ids stack rather than replace each other.
            parsed.id.toInt()
        } else {
            // All notification center pushes share the channel id's hash as id, so each new one
            // replaces the previous one.
            channelId.hashCode()
        }

        val notificationIntent = Intent(context, CoreActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("pushNotificationTag", "notificationcenter")
        notificationIntent.putExtra("pushNotificationPayload", pushPayload)
        val opsConfiguration = AnalyticsUtils.getComponent(context.applicationContext)
                .networkClient.getConfiguration()
        parsed.getContentUrl(opsConfiguration.baseUrl, groupCount)?.let {
            notificationIntent.putExtra("contentNotificationUrl", it)
        }

        if (isExternal) {
            notificationIntent.putExtra("externalNotificationId", parsed.id)
        }

        // notificationId is the request code. With FLAG_UPDATE_CURRENT, notifications sharing an
        // id reuse one PendingIntent whose extras are overwritten with the newest payload.
        // FLAG_IMMUTABLE satisfies the explicit mutability flag required on Android 12 and later.
        val intent = PendingIntent.getActivity(
                context,
                notificationId,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, channelId)
                .apply {
                    setSmallIcon(R.drawable.notificationicon)

                    setContentTitle(title)
                    setContentText(text)

                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    // BigTextStyle lets text longer than one line expand instead of being cut off.
                    bigTextStyle.bigText(text)
                    setStyle(bigTextStyle)
                    setAutoCancel(true)
                    setContentIntent(intent)

                    badge?.let {
                        // A badge string that is not a whole number makes toInt throw, so the call
                        // ends before notify.
                        this.setNumber(it.toInt())
                    }
                    if (isCommentLike) {
                        // set sound
                        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        // setSound only affects devices below Android O, where there are no
                        // channels; on newer ones the channel's settings decide the sound.
                        setSound(soundUri)

                        if (groupCount == 1) {
                            // only a single, ungrouped notification gets the image as large icon
                            val imageUrl = (parsed as? NewCommentNotification)?.profileImageUrl
                                    ?: (parsed as? NewArticleMentionNotification)?.profileImageUrl
                            if (imageUrl != null) {
                                try {
                                    // submit().get() blocks the current thread until Glide
                                    // finishes or fails. Any failure is caught and logged, and the
                                    // notification is then posted without a large icon.
                                    val bitmap = Glide
                                            .with(context)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .circleCrop()
                                            .submit()
                                            .get()

                                    setLargeIcon(bitmap)
                                } catch (e: Throwable) {
                                    Log.e("NotificationsManager", "Error loading image for notification")
                                }
                            }
                        }
                    }
                }

        // The channel must exist before notify on Android O and later. Recreating an existing
        // channel keeps the settings the user has changed for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName =
                    if (isExternal) {
                        context.getString(R.string.default_notification_channel_title)
                    } else if (isCommentLike) {
                        context.getString(R.string.comments_notification_channel_title)
                    } else {
                        context.getString(R.string.notification_center_notification_channel_title)
                    }
            val importance = if (isExternal || isCommentLike) {
                NotificationManager.IMPORTANCE_DEFAULT
            } else {
                // Notification center entries use minimum importance, so they stay quiet and out
                // of the status bar.
                NotificationManager.IMPORTANCE_MIN
            }
            val notificationChannel =
                    NotificationChannel(channelId, channelName, importance)

            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builtNotification = builder.build()
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, builtNotification)
    }

}
