package com.renmetix.androidcore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The start command's app half (README "Start the app", ./start-app.sh): boots the real app in
 * Robolectric from the manifest (CoreApplication, then CoreActivity and its StartupCoroutine), lets it
 * talk to stubs/server (endpoint settings given as `endpoint.*` properties), then prints the visible
 * texts of the first screen and saves it as target/first-screen.png; from the login screen it signs in on
 * the server's sign-in page and shows the screen after (target/content-screen.png). Not a test: its name keeps it out
 * of `mvn test`; it runs only when start.app is set.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        assumeTrue(System.getProperty("start.app") != null)
        // Robolectric's device has no ANDROID_ID of its own (a phone has one from its first boot); CoreApplication needs it.
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("com.renmetix.androidcore.CoreActivity") as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass).setup()
        val activity = controller.get()
        // Startup runs on the main looper and waits for the server; give it a few seconds.
        idleFor(10)
        show(activity, "First screen", "target/first-screen.png")
        // The login screen opens the server's sign-in page in the browser: sign in there as a user does
        // (name start.user), and hand the app the link the page leads back to.
        val browser = shadowOf(activity).nextStartedActivity ?: return
        val redirect = browser.data?.getQueryParameter("redirectUrl") ?: return
        val name = System.getProperty("start.user") ?: "Ann"
        val page = URL(System.getProperty("endpoint.baseUrl") + "login/grant?name=" + Uri.encode(name) + "&redirectUrl=" + Uri.encode(redirect)).readText()
        val link = Regex("id=\"return\" href=\"([^\"]+)\"").find(page)?.groupValues?.get(1)?.replace("&amp;", "&") ?: return
        println("Signed in on the sign-in page as $name")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idleFor(10)
        show(activity, "Screen after signing in", "target/content-screen.png")
    }

    private fun idleFor(seconds: Long) {
        val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, title: String, path: String) {
        val root = activity.window.decorView
        println("$title of ${activity.javaClass.simpleName}:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(path)
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
