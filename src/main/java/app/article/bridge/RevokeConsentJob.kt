/*
 * Revokes consent for the model's key through the navigation state, if there is one.
 */
package app.article.bridge

internal class RevokeConsentJob(private val model: ConsentItem) {
    suspend fun invokeSuspend() {
        model.context.getNavigationState()?.revokeConsent(model.context.getAnalytics(), model.consentKey)
    }
}
