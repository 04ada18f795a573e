/*
 * Dispatches a selected insert by its runtime type through ContentNavigation, passing the channel
 * and view. ResultsSections opens as a survey and PollInsert2 as a poll; any other insert is only
 * logged.
 */
package content.navigation

import android.util.Log
import android.view.View

import context.ChannelContext
import app.insert.Insert
import app.forms.PollInsert2
import app.forms.ResultsSections

class SelectOnChannelInsertAction(
    val insert: Insert,
    private val navigation: ContentNavigation,
    private val channel: ChannelContext,
    private val view: View,
) {

    suspend operator fun invoke() {
        // ResultsSections is checked first, so an insert matching both types is opened as a
        // survey.
        when (insert) {
            is ResultsSections -> {
                navigation.openSurvey(insert, channel, view)
            }

            is PollInsert2 -> {
                navigation.openPoll(insert, channel, view)
            }

            else -> Log.e("ContentNavigation", "Insert not supported on thumb")
        }
    }


}
