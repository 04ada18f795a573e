/*
 * Handles a tapped alert button on the IO dispatcher: a link action whose url parses is sent to
 * the content fragment's navigation, the current user, if any, marks the alert seen, and the
 * remaining alerts go to showFirstUnseenAlert.
 */
package app.alerts

import analytics.Analytics
import app.config.HttpUtils
import app.config3.AppConfig
import app.core.ContentNavigator
import app.user.profile.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAlertsCoroutine(
  action: AlertButton,
  host: OutboxAlertLoader,
  alert: AlertSpec,
  context: Analytics,
  alerts: List<AlertSpec>,
  resolver: AppConfig?,
  queue: ContentNavigator
) {
  withContext(Dispatchers.IO) {
    if (action.action == "link") {
      val url = action.url
      if (url != null) {
        val request = HttpUtils.parseUrl(url)

        if (request != null) {
          queue.onContentFragment { navigation, frag ->
            navigation.handleSelectOnExternalUrl(request, frag)
          }
        }
      }
    }

    val user = host.userProfileRepository.getProfileLiveData()
      .value as User?

    if (user != null) {
      user.markInAppAlertAsSeen(alert, action, context)
    }

    // Copied so the caller's list stays unchanged; remove drops only the first equal entry.
    val alertList = ArrayList(alerts)
    alertList.remove(alert)
    host.showFirstUnseenAlert(alertList, context, resolver, queue)
  }
}
