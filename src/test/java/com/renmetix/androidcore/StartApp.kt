package com.renmetix.androidcore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
import java.util.concurrent.TimeUnit

/**
 * The start command's app half (README "Start the app", ./start-app.sh): boots the real app in
 * Robolectric from the manifest (CoreApplication, then CoreActivity and its StartupCoroutine), lets it
 * talk to stubs/server (endpoint settings given as `endpoint.*` properties), then prints the visible
 * texts of the first screen and saves it as target/first-screen.png. Not a test: its name keeps it out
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
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        // Startup runs on the main looper and waits for the server; give it a few seconds.
        val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("First screen of ${activity.javaClass.simpleName}:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/first-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
