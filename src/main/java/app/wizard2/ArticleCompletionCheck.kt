/*
 * Runs as the builder block of a LiveData<Boolean> for an article wizard step. It loads the
 * article context unless the step already holds a navigator. It then renders the consent HTML,
 * sets the nav bar title and decides whether to show a consent item. Finally it emits the LiveData
 * that decides whether the user may proceed. backEnabled is true while this work runs and false
 * once it ends.
 */
package app.wizard2

import androidx.lifecycle.LiveDataScope
import app.article.bridge.ArticleDetailPageStyle
import app.json.selectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class ArticleCompletionCheck (private val step: ArticleWizardStep, completion: Continuation<Unit>?) : suspend (LiveDataScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        step.backEnabled.value = true
        // A cached navigator is reused; otherwise the load runs on the IO dispatcher and its
        // result, even null, is stored on the step, so a failed load is retried on the next run.
        val navigator = step.navigator ?: withContext(Dispatchers.IO) {
            ArticleContextLoader(step)
                .loadArticleContext()
        }.also { navigator ->
            step.navigator = navigator
            step.article = navigator?.article
        }
        if (navigator != null) {
            val template = ArticleDetailPageStyle(navigator)
            val message = template.renderHtmlTemplate()
            step.consentLabelLive.value = message
            step.wizard?.navBarConfig?.apply {
                // Only the title field of the current nav bar config is replaced; when no config
                // value exists it stays null.
                value = value?.let { app.navbar.WizardNavBarConfig.copy(it, null, null, null, null, step.getBarTitle(), 383) }
            }
            val article = step.article
            if (article != null) {
                val params = step.getParams()
                // The "showConsent" param forces the consent item, and missing params count as
                // false, leaving isConsentRequired to decide.
                val displayConsentAlways = params?.let { p ->
                    selectValue("showConsent", p, true).asBoolean()
                } ?: false
                val displayConsent = displayConsentAlways ||
                        ArticleWizardStep.isConsentRequired(step)
                if (displayConsent) {
                    val consentItem = step.ArticleConsentItem(article)
                    step.consentItemLive.value = consentItem
                }
            }
        }
        step.backEnabled.value = false
        // With a consent item, proceeding follows its consentState; otherwise, including when no
        // article loaded, the step's nextEnabled is used.
        val enabledLive = step.consentItemLive.value
            ?.let { it.consentState }
            ?: step.nextEnabled
        scope.emitSource(enabledLive)
    }

}
