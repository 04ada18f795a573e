/*
 * Stores the token only when it differs from the saved one, then always tracks it.
 */
package app.core

suspend fun updatePushTokenStep(model: CoreApplicationModel, token: String) {
    val store = model.pushTokenStore
    if (token != store.getToken()) store.setToken(token)
    model.tracker.add(token.toAnalyticsEvent(), false)
}
