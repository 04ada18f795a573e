package com.renmetix.androidcore.engine.wizard

import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * F3: after sign-in, a user the config's initialWizard applies to (the "onboarding" wizard of the stand-in
 * config, for newcomers) sees the wizard's welcome step with its intro and consent item.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WizardTest {
    @Test
    fun initialWizardShowsItsWelcomeStepToANewcomer() {
        SignedInApp("Nina").use { app ->
            val wizard = app.idleUntil(20) { app.activity.supportFragmentManager.fragments.firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull { it is WizardFragment } }
            assertTrue(wizard is WizardFragment)
            app.idleUntil(10) { app.visibleTexts().takeIf { "Welcome aboard" in it } }
            val texts = app.visibleTexts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Welcome aboard", "A few steps to set up the app.", "I agree to the event's terms")))
        }
    }

    /** F3: the bar's forward button takes the newcomer from the welcome step to the next one (topics). */
    @Test
    fun forwardButtonMovesToTheNextStep() {
        SignedInApp("Nina").use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Welcome aboard" in it } } ?: error(app.visibleTexts().toString())
            assertTrue(app.tapBarButton("Confirm"))
            val topics = app.idleUntil(20) { app.visibleTexts().takeIf { "Your topics" in it } }
            assertTrue(app.visibleTexts().toString(), topics != null && "Welcome aboard" !in topics)
        }
    }

    /** F3: forward on the last step finishes the wizard: the server holds it as completed and the content screen shows. */
    @Test
    fun finishingMarksTheWizardCompletedAndShowsTheContent() {
        SignedInApp("Nina").use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Welcome aboard" in it } } ?: error(app.visibleTexts().toString())
            assertTrue(app.tapBarButton("Confirm"))
            app.idleUntil(20) { app.visibleTexts().takeIf { "Your topics" in it } } ?: error(app.visibleTexts().toString())
            assertTrue(app.tapBarButton("Confirm"))
            val index = app.idleUntil(20) { app.visibleTexts().takeIf { app.currentScreen() is IndexFragment && "Your topics" !in it } }
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", index != null && app.scrollTo("Lunch venues"))
            val held = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "completedWizards" in it } }
            assertTrue(held.toString(), held != null && "onboarding" in held)
        }
    }
}
