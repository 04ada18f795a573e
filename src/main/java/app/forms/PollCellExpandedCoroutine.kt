/*
 * Saves a poll cell's expanded flag as an app preference under its expandedKey, when a navigation
 * state exists.
 */
package app.forms

import app.user.profile.FeedSection
import app.user.profile.User

internal class PollCellExpandedCoroutine(
    private val cell: PollCellItem,
    private val expanded: Boolean,
) {
    suspend fun invokeSuspend() {
        cell.context.getNavigationState()?.let {
            it.setAppPreference(cell.context.analytics, expanded, cell.expandedKey, FeedSection.INSERTS)
        }
    }
}
