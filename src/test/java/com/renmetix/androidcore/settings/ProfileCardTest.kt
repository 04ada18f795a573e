/*
 * Opens the Profile card entry and reads the texts of the card's own dialog window until some
 * appear, then expects the guest user's name among them.
 */
package com.renmetix.androidcore.settings

import com.renmetix.androidcore.content.obvavex.profile.card.ProfileCardFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** P4: Settings -> Profile card shows the signed-in user's own card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileCardTest {
    @Test
    fun profileCardEntryShowsTheOwnCard() {
        SignedInApp().use { app ->
            assertTrue(app.tapSettingsEntry("Profile card"))
            val card = app.idleUntil(20) { app.currentScreen() as? ProfileCardFragment }!!
            // The card is read from its dialog's window and not from the activity's tree, and the
            // wait ends at the first non-empty text list.
            val texts = app.idleUntil(20) { app.visibleTexts(card.dialog!!.window!!.decorView).takeIf { it.isNotEmpty() } }!!
            assertTrue(texts.toString(), "Guest User" in texts)
        }
    }
}
