/*
 * Adds an unlock_block event to the context's analytics, with pageType passed through d1_2.f as
 * its extra.
 */
package app.ui

import androidx.fragment.app.d1_2
import context.ContextNode
import tracking.parseTrackingEvent

suspend fun sendUnlockBlockEvent(context: ContextNode, pageType: Int) : Unit =
    context.analytics.add("""
      "type": "unlock_block",
      "extra": {
        "pageType": "${d1_2.f(pageType)}"
      }
    """.trimIndent().parseTrackingEvent("event"), false)
