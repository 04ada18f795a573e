package com.renmetix.androidcore.analytics

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * S12: the app-start event queued when the content screen resumes is sent with the next full refresh as a batch
 * to the platform's inbox (device model and the queued messages).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsUploadTest {
    @Test
    fun queuedEventsAreSentToTheInbox() {
        SignedInApp().use { app ->
            val sent = app.idleUntil(10) {
                URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { it.contains("appstart") }
            }
            assertNotNull(sent)
            assertNotNull(Regex("\"device_model\":\"robolectric\"").find(sent!!))
            // The app-start event names the platform, then its version.
            assertNotNull(sent, Regex("\"os\\\\?\":\\\\?\"android ${Regex.escape(android.os.Build.VERSION.RELEASE)}\\\\?\"").find(sent))
        }
    }
}
