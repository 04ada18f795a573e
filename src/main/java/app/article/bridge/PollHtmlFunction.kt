/*
 * Turns a request map that names a form id into that poll's HTML. It returns null whenever the
 * request, the form id, the form or its poll type cannot be resolved.
 */
package app.article.bridge

import app.forms.PollInsert2
import app.json.selectValue
import context.ArticleContext

internal class PollHtmlFunction(private val request: Map<String, Any>, private val context: ArticleContext) {

    suspend operator fun invoke(): String? {
        val reqMap = selectValue("request", request, true).asType(Map::class.java, true) ?: return null
        val formId = selectValue("formId", reqMap, true).asInt() ?: return null

        val form = context.rootContext.services.app.scheduleRepository.findFormById(formId, context) ?: return null

        // Without an explicit flag, questions are shown only while the poll is unanswered.
        val showQs = selectValue("showQuestions", reqMap, true).asBoolean() ?: !form.checkAlreadyCompleted()
        // A form that is not a PollInsert2 yields null, after the completion check above has
        // already run.
        val poll = form as? PollInsert2 ?: return null

        return poll.getHtmlString(showQs)
    }

}
