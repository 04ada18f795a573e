package app.alerts

import analytics.Analytics
import app.config3.AppConfig
import app.core.ContentNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work of one alert button click (see showAlertsCoroutine), started by AlertShowOp as a coroutine body.
 * completion is the continuation a compiled suspend lambda is built with; a new body is made for each launch.
 */
class AlertLoader(
    private val action: AlertButton,
    private val host: OutboxAlertLoader,
    private val alert: AlertSpec,
    private val analytics: Analytics,
    private val alerts: List<AlertSpec>,
    private val resolver: AppConfig?,
    private val queue: ContentNavigator,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showAlertsCoroutine(action, host, alert, analytics, alerts, resolver, queue)
}
