package app.alerts

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.NotificationsBinding
import app.user.profile.User
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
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
 * outbox and shows its alert as a dialog; the user's answer records the alert as seen in the profile, by its id, and a
 * later refresh does not show it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InAppAlertsTest {
    @Test
    fun outboxAlertShowsAfterARefreshAndItsAnswerIsRecorded() {
        SignedInApp().use { app ->
            fun hold(vararg alerts: String) = (URL(app.server.baseUrl + "outbox.mpl").openConnection() as HttpURLConnection).run {
                requestMethod = "PUT"; doOutput = true
                outputStream.write("""{"msgs":[${alerts.joinToString(",")}]}""".toByteArray())
                responseCode
            }
            fun spec(id: String, msg: String) = """{"id":"$id","type":"alert","title":"Welcome","msg":"$msg","btns":"[{\"label\":\"OK\",\"action\":\"dismiss\"}]"}"""
            hold(spec("a1", "The keynote starts at ten"))
            app.selectTab("Settings")
            app.tapBarButton("Notifications")
            val center = app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            fun pullToRefresh() = (center.requireView().getTag(com.renmetix.afklmeventapp.R.id.dataBinding) as NotificationsBinding).onRefresh()

            fun alerts(msg: String = "The keynote starts at ten") = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .filter { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == msg }
            fun alert() = alerts().firstOrNull()

            pullToRefresh()
            val dialog = app.idleUntil(20) { alert() }!!
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                .mapNotNull { dialog.getButton(it) }.first { it.text.toString() == "OK" }.performClick()
            val profile = AnalyticsUtils.instance(app.app).syncScheduler.getProfileLiveData()
            assertNotNull(app.idleUntil(10) { (profile.value as User?)?.takeIf { it.didSeeInAppAlertId("a1") } })

            // Once: the outbox holds it and a newer alert; the next refresh shows the newer one, not the answered one again.
            hold(spec("a1", "The keynote starts at ten"), spec("a2", "Lunch is served in hall B"))
            pullToRefresh()
            assertNotNull("${ShadowDialog.getShownDialogs().size} dialogs", app.idleUntil(20) { alerts("Lunch is served in hall B").firstOrNull() })
            assertEquals(1, alerts().size)
        }
    }
}
