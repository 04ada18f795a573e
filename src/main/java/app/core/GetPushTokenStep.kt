/*
 * Adds the token to the tracker as an analytics event, passing true.
 */
package app.core

suspend fun getPushTokenStep(model: CoreApplicationModel, token: String) {
    model.tracker.add(token.toAnalyticsEvent(), true)
}
