package app.article.bridge

import android.util.Log
import app.forms.PollInsert2
import app.json.selectValue
import context.ArticleContext

internal class SubmitPollAnswerFunction(private val request: Map<String, Any>, private val context: ArticleContext) {

    /**
     * Always returns null. Input that fails to resolve returns before the loading flag is touched.
     */
    suspend operator fun invoke(): Unit? {
        val reqMap = selectValue("request", request, true).asType(Map::class.java, true) ?: return null
        val formId = selectValue("formId", reqMap, true).asInt() ?: return null
        val answerId = selectValue("answerId", reqMap, true).asInt() ?: return null
        val form = context.rootContext.services.app.scheduleRepository.findFormById(formId, context) ?: return null
        val poll = form as? PollInsert2 ?: return null

        // The flag is cleared in finally, so a failing submit or refresh never leaves it set.
        context.loading.set(true)
        try {
            poll.submit(answerId)
            val netContext = context.sessionStore
            // The refresh runs only after a successful submit. Errors are logged and swallowed, so
            // callers cannot tell whether it failed. The user's filled-in forms are reloaded first, so the
            // poll rendered after it sees the vote (checkAlreadyCompleted) and shows the results.
            runCatching { netContext.profileLoader.refresh() }
            netContext.refreshSchedule()
        } catch (t: Throwable) {
            Log.e("ArticleNativeActions", "Error submitting poll", t)
        } finally {
            context.loading.set(false)
        }
        return null
    }

}
