/*
 * Builds and posts local notifications on one low-importance channel whose id comes from
 * resources. Building a notification registers that channel first on Android O and later. Showing
 * one posts it under its own id or a random one, and cancelNotification removes it by that id.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renmetix.afklmeventapp.R
import java.util.UUID

class NotificationHelper(val context: Context) {
  val channelId: String = context.getString(R.string.local_notification_channel_id)

  val notificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  fun cancelNotification(id: Int) {
    notificationManager.cancel(id)
  }

  fun buildNotification(notification: LocalNotification): Notification {
    // Runs on every build. Channels only exist from Android O onward, and posting to an
    // unregistered channel there shows nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel(
        channelId,
        "App notifications",
        NotificationManager.IMPORTANCE_LOW
      ).apply {
        setShowBadge(false)
      }.let(notificationManager::createNotificationChannel)
    }

    return NotificationCompat.Builder(context, channelId).apply {
      setPriority(NotificationCompat.PRIORITY_LOW)
      setSmallIcon(R.drawable.notificationicon)
      setContentTitle(notification.title)
      setContentText(notification.message)
      setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
      // Tapping the notification dismisses it.
      setAutoCancel(true)
      notification.contentIntent?.let {
        setContentIntent(it)
      }
      if (notification.playSound) {
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      }
      // Determinate bar with a maximum of 100, so progress is read as a percentage.
      if (notification.showProgress) {
        notification.progress.let {
          setProgress(100, it, false)
        }
      }
    }.build()
  }

  fun showNotification(notification: LocalNotification) {
    val builtNotification = buildNotification(notification)
    // Without an id, each call posts a separate notification that the caller cannot later cancel
    // by id.
    val notificationId = notification.id ?: UUID.randomUUID().hashCode()
    notificationManager.notify(notificationId, builtNotification)
  }
}
