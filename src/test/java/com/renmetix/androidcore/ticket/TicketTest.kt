package com.renmetix.androidcore.ticket

import com.renmetix.androidcore.content.ticket.TicketFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C15: a channel of type "ticket" ("My ticket" in the News index) opens the ticket screen, whose view model
 * draws on the channel's parent and the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketTest {
    @Test
    fun ticketChannelOpensTheTicketScreen() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            assertTrue(app.scrollToAndTap("My ticket"))
            val ticket = app.idleUntil(10) { (app.currentScreen() as? TicketFragment)?.takeIf { it.isAdded } }
            assertTrue(ticket != null)
            val viewModel = app.idleUntil(10) { runCatching { ticket!!.viewModel }.getOrNull() }
            assertEquals("Guest User", viewModel!!.participantName)
        }
    }
}
