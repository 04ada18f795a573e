/*
 * Refreshes a single channel through the model's repository while the model's refreshing flag is
 * raised.
 */
package app.core

import android.util.Log
import app.article.Channel

class RefreshChannelAction(
    private val model: CoreApplicationModel,
    private val channel: Channel
) {
    suspend operator fun invoke() {
        model.refreshingFlag.value = true
        try {
            model.channelRepository.refreshChannels(listOf(channel))
        } catch (e: Throwable) {
            Log.e("CoreAppModel", "refreshChannel", e)
        } finally {
            // Because this runs in finally, the flag is lowered even when the refresh throws.
            model.refreshingFlag.value = false
        }
    }
}
