/*
 * Routes a link by its ids: an article id wins and passes the channel id along, a channel id alone
 * opens the channel, and with neither the request is logged as a warning.
 */
package content.navigation

import android.util.Log
import android.view.View
import okhttp3.HttpUrl as q_2

internal class HandleSelectOnUniversalLinkCoroutine(
	private val articleId: Long?,
	private val channelId: Long?,
	private val contentNavigation: ContentNavigation,
	private val view: View,
	private val request: q_2
) {
	suspend operator fun invoke() {
		when {
			articleId != null -> contentNavigation.handleSelectOnArticle(articleId, view, channelId)
			articleId == null && channelId != null -> contentNavigation.handleSelectOnChannelId(channelId, view)
			else -> Log.w("Navigation", "${request}Cannot read article / channel ids from link: ")
		}
	}
}
