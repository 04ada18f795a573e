/*
 * Gives consent for the model's key and source through the navigation state, if there is one.
 */
package app.article.bridge

internal class GiveConsentJob(private val model: ConsentItem) {
    suspend fun invokeSuspend() {
        model.context.getNavigationState()?.giveConsent(model.context.getAnalytics(), model.consentKey, model.consentSource)
    }
}
