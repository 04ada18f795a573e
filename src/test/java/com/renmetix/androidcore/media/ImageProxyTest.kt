package com.renmetix.androidcore.media

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.config.HttpUtils
import app.config.RetrofitServiceFactory
import app.config.downloadResource
import app.config.getImageData
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import com.renmetix.androidcore.startup.SignedInApp
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * V3: Dora's picture (an image the platform's proxy holds) shows on Settings -> Edit profile: Glide loads it
 * through the app's loader, which asks the proxy (GET /?url=&w=) for it at a width rounded up to the next 100.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageProxyTest {
    @Test
    fun theProfilePictureLoadsThroughTheProxyAtARoundedWidth() {
        SignedInApp("Dora").use { app ->
            app.selectTab("Settings")
            app.idleUntil(20) { app.visibleTexts().takeIf { "Edit profile" in it } }!!
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? EditUserProfileFragment ?: run { app.tapText("Edit profile"); null } })
            fun images(v: View = app.currentScreen()!!.requireView()): List<ImageView> = when (v) {
                is ImageView -> listOf(v)
                is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
                else -> emptyList()
            }
            val asked = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/proxied").readText().takeIf { it.contains("dora") } }!!
            val w = Regex("\"url\":\"https://media.example.org/avatars/dora.png\",\"w\":\"(\\d+)\"").find(asked)!!.groupValues[1].toInt()
            assertEquals(0, w % 100)
            assertNotNull(app.idleUntil(20) { images().firstNotNullOfOrNull { (it.drawable as? BitmapDrawable)?.bitmap } })
            // An address that names its image or file in its query is asked for with that query.
            val services = RetrofitServiceFactory(HttpUtils.createMoshiBuilder(Moshi.Builder().build()))
            val proxy = app.server.baseUrl + "?url=https://media.example.org/"
            assertNotNull(BitmapFactory.decodeStream(runBlocking { getImageData(services, (proxy + "avatars/dora.png").toHttpUrl(), 300) }.byteStream()))
            assertEquals("%PDF", runBlocking { downloadResource(services, (proxy + "c-handout.pdf&type=application/pdf").toHttpUrl()) }.string().take(4))
        }
    }
}
