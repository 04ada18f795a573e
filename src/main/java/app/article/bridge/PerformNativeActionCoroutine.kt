/*
 * Dispatches a native action for an article and reports its outcome to the page by calling the
 * JavaScript function handleActionResponse with the quoted action name and the wrapped result; a
 * null result is written as the literal null.
 */
package app.article.bridge

import androidx.lifecycle.a1_2
import com.renmetix.androidcore.engine.article.ArticleWebView
import context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

class PerformNativeActionCoroutine(private val actionContext: ArticleContext, private val params: Map<String, Any?>, private val view: ArticleWebView, private val actionName: String) {
    suspend fun run() {
        // 出错时忽略异常
        runCatching {
            // Uses the dispatcher's return value at once, or suspends until it resumes the
            // continuation.
            val action = suspendCoroutineUninterceptedOrReturn<Any?> { ArticleActionDispatcher.dispatch(actionContext, params, it) }

            // 转换数据结构为 JS 可解析的 JSON
            val htmlString = action?.let { a1_2.c0(mapOf(Pair("htmlString", it))) }

            // 回调必须在主线程执行
            withContext(Dispatchers.Main) {
                // 直接执行 JS 回调
                view.evaluateJavascript("handleActionResponse(${JSONObject.quote(actionName)}, $htmlString)", null)
            }
        }
    }
}
