/*
 * Backs an opt-in toggle with page-style settings: the label gives the translated message and the
 * value is what gets stored. With a field set, consent means the value is in that field's list;
 * otherwise consent is a boolean profile preference.
 */
package app.article.bridge

import context.ArticleContext
import app.theme2.StyleKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArticleDetailOptInModel(context: ArticleContext, private val style: ArticleDetailPageStyle) : ConsentItem(context, context.article) {
    override fun getConsentMessage(): String?
    {
            val label = style.getString(StyleKey.OPT_IN_LABEL) ?: return null

            return context.translator.lookup(label)
        }

    override fun hasConsent(): Boolean {
        val value = style.getString(StyleKey.OPT_IN_VALUE) ?: return false

        // Example: value "sports" under field "topics" is on only if the navigation state has it
        // there; a missing state or a non-Boolean preference reads as off.
        return if (consentKey.isNotEmpty()) context.getNavigationState()?.has(value, consentKey) ?: false else context.getNavigationState()
            ?.getProfileValue(value) as? Boolean == true
    }

    override fun setConsent(consent: Boolean) {
        // Unchanged values are skipped, and writes run in background coroutines, so a read right
        // after this call may still see the old state.
        if (consent == hasConsent()) return
        val value = style.getString(StyleKey.OPT_IN_VALUE) ?: return
        if (consentKey.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                context.getNavigationState()
                    ?.updateValuesAndPrepareSync(context.getAnalytics(), consentKey, if (consent) listOf(value) else listOf(), if (!consent) listOf(value) else listOf())
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                context.getNavigationState()?.setPreferenceAndPrepareSync(context.getAnalytics(), value, consent)
            }
        }
    }

    override fun getConsentKey(): String =
        style.getString(StyleKey.OPT_IN_FIELD).orEmpty()
}
