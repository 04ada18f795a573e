package com.renmetix.androidcore.engine.wizard

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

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
}
