package com.renmetix.androidcore.engine.wizard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * F4: the onboarding wizard's article step (the stand-in's house rules article, for Fenna) shows its consent item
 * and lets the user go on only with consent; the switch gives it (GiveConsentJob) and takes it back
 * (RevokeConsentJob), and the server gets both, the kept consent naming the article.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleConsentTest {
    @Test
    fun consentInTheArticleStepIsGivenAndRevoked() {
        SignedInApp("Fenna").use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Welcome aboard" in it } } ?: error(app.visibleTexts().toString())
            assertTrue(app.tapBarButton("Confirm"))
            app.idleUntil(20) { app.visibleTexts().takeIf { "Your topics" in it } } ?: error(app.visibleTexts().toString())
            assertTrue(app.tapBarButton("Confirm"))
            val step = app.idleUntil(20) { app.visibleTexts().takeIf { "F4 I accept the house rules" in it && "Your topics" !in it } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", step)
            assertTrue("no way on without consent", forwardShown(app) == false)
            assertNotNull("consent not given: ${app.visibleTexts()}", app.idleUntil(20) { tapSwitch(app, true); forwardShown(app).takeIf { it } })
            assertNotNull("consent not revoked", app.idleUntil(20) { tapSwitch(app, false); forwardShown(app).takeIf { !it } })
            assertNotNull("consent not given again", app.idleUntil(20) { tapSwitch(app, true); forwardShown(app).takeIf { it } })
            assertTrue(app.tapBarButton("Confirm"))
            val held = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "completedWizards" in it } }
            // Given, revoked and given again, in that order; the given consent names the article (id 36001).
            val order = Regex("""#set\W+app\.consent\.f4terms.*#unset\W+app\.consent\.f4terms.*#set\W+app\.consent\.f4terms""", RegexOption.DOT_MATCHES_ALL)
            assertTrue(held.toString(), held != null && order.containsMatchIn(held) && Regex("""article\W+id\W+36001""").containsMatchIn(held))
        }
    }

    private fun forwardShown(app: SignedInApp) = app.idleUntil(2) { bar(app.activity.window.decorView)?.let { t ->
        (0 until t.menu.size()).any { t.menu.getItem(it).title == "Confirm" } } } ?: false

    private fun bar(v: View): androidx.appcompat.widget.Toolbar? = v as? androidx.appcompat.widget.Toolbar
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bar(g.getChildAt(it)) } }

    private fun switch(v: View): SwitchCompat? = if (v.visibility != View.VISIBLE) null else v as? SwitchCompat
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switch(g.getChildAt(it)) } }

    /** Taps the consent switch as a finger does (down, up), unless it already shows [to]. */
    private fun tapSwitch(app: SignedInApp, to: Boolean) {
        val s = switch(app.activity.window.decorView) ?: return
        if (s.isChecked == to) return
        val t = SystemClock.uptimeMillis()
        val x = s.width / 2f
        val y = s.height / 2f
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        app.idle(2)
    }
}
