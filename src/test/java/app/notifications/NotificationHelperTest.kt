package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** N4: a download's progress notification on the local channel, then its error form and its cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class NotificationHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun progressNotificationThenErrorThenCancel() {
        val helper = NotificationHelper(context)
        // As DownloadFileWork starts a download: id from the work, progress bar shown.
        val downloading = LocalNotification(7, "Downloading", "report.pdf", null, 40, true, false)
        helper.showNotification(downloading)

        val shown = shadowOf(manager).getNotification(7)
        assertEquals("local", shown.channelId)
        assertEquals("Downloading", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(40, shown.extras.getInt(Notification.EXTRA_PROGRESS))
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX))

        // The error form DownloadFileWork shows: same id, new texts, no progress bar.
        val error = LocalNotification.`copy$default`(downloading, "Download Error", "There was an error downloading report.pdf", null, 0, 89)
        assertEquals(7, error.id)
        assertFalse(error.showProgress)
        helper.showNotification(error)
        val replaced = shadowOf(manager).getNotification(7)
        assertEquals("Download Error", replaced.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(0, replaced.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        assertEquals(1, shadowOf(manager).allNotifications.size)

        helper.cancelNotification(7)
        assertNull(shadowOf(manager).getNotification(7))
    }
}
