package com.renmetix.androidcore.obvavex

import com.renmetix.androidcore.content.obvavex.birthdays.BirthdaysFragment
import com.renmetix.androidcore.content.obvavex.profile.detail.ProfileDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * P3: with birthdays enabled in the config, the people finder's bar has a Birthdays button; it opens the
 * birthdays screen, which lists the colleagues the server holds a date of birth for (only those); tapping one
 * opens their profile.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BirthdaysTest {
    @Test
    fun birthdaysButtonOfThePeopleFinderListsColleaguesWithABirthday() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Obvavex" in it } }!!
            assertTrue(app.tapText("Obvavex"))
            assertTrue(app.tapBarButton("Birthdays"))
            val screen = app.idleUntil(10) { app.currentScreen() as? BirthdaysFragment }
            assertNotNull(screen)
            val names = app.idleUntil(15) { app.visibleTexts(screen!!.requireView()).takeIf { "Ada Lind" in it } }
            assertFalse(names!!.contains("Ben Okafor"))
            val profile = app.idleUntil(20) { app.currentScreen() as? ProfileDetailFragment ?: run { app.tapText("Ada Lind", screen!!.requireView()); null } }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", profile)
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Stage manager" in it } })
        }
    }
}
