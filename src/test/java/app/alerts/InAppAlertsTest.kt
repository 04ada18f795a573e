package app.alerts

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.NotificationsBinding
import app.user.profile.User
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * N5: with in-app alerts on (the config), a refresh (pull to refresh in the notification center) fetches the platform's
 * outbox and shows its alert as a dialog; the user's answer records the alert as seen in the profile, by its id.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InAppAlertsTest {
    @Test
    fun outboxAlertShowsAfterARefreshAndItsAnswerIsRecorded() {
        SignedInApp().use { app ->
            (URL(app.server.baseUrl + "outbox.mpl").openConnection() as HttpURLConnection).run {
                requestMethod = "PUT"; doOutput = true
                outputStream.write("""{"msgs":[{"id":"a1","type":"alert","title":"Welcome","msg":"The keynote starts at ten","btns":"[{\"label\":\"OK\",\"action\":\"dismiss\"}]"}]}""".toByteArray())
                responseCode
            }
            app.selectTab("Settings")
            app.tapBarButton("Notifications")
            val center = app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            fun pullToRefresh() = (center.requireView().getTag(com.renmetix.afklmeventapp.R.id.dataBinding) as NotificationsBinding).onRefresh()

            fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "The keynote starts at ten" }

            pullToRefresh()
            val dialog = app.idleUntil(20) { alert() }!!
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                .mapNotNull { dialog.getButton(it) }.first { it.text.toString() == "OK" }.performClick()
            val profile = AnalyticsUtils.instance(app.app).syncScheduler.getProfileLiveData()
            assertNotNull(app.idleUntil(10) { (profile.value as User?)?.takeIf { it.didSeeInAppAlertId("a1") } })
        }
    }
}
