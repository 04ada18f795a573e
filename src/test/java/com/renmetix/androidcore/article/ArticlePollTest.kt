package com.renmetix.androidcore.article

import app.article.bridge.ArticleMessageHandler
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.startup.SignedInApp
import content.navigation.ContentNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * R5: the schedule's poll placed in an article's body (`<div id="poll-7">`): the page's script asks the app for the
 * poll's HTML (pollHtml) and gets its answers as a form; the answer the page sends (submitPoll) is counted by the
 * server, and the poll then renders as results, also when the page is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticlePollTest {
    @Test
    fun pollInAnArticleShowsItsAnswersAndCountsTheVote() {
        SignedInApp().use { app ->
            val cell = app.currentScreen()!!.requireView()
            val navigation = ContentNavigation(runBlocking { AnalyticsUtils.getAppComponent(app.activity).navigation.awaitCurrentContent()!!.rootContext })
            val article = runBlocking { navigation.loadArticleFromBackend(37001) }
            GlobalScope.launch(Dispatchers.Main) { navigation.handleSelect(article, cell, true) }
            val detail = app.idleUntil(20) { app.currentScreen() as? ArticleDetailFragment }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", detail)
            val web = app.views(detail!!.requireView()).filterIsInstance<ArticleWebView>().first()
            val html = app.idleUntil(20) { shadowOf(web).lastLoadDataWithBaseURL?.data }
            assertTrue("$html", html!!.contains("<div id=\"poll-7\"></div>"))
            val bridge = shadowOf(web).getJavascriptInterface("bridge") as ArticleMessageHandler
            fun ask(id: String, type: String, request: String): String? {
                bridge.postMessage("""{"type":"performNativeAction","actionId":"$id","actionType":"$type","request":$request}""")
                return app.idleUntil(20) { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.startsWith("handleActionResponse(\"$id\"") } }
            }
            val form = ask("pollHtml-1", "pollHtml", """{"formId":7}""")
            assertTrue("$form", form!!.contains("submitPoll(7)") && form.contains("Friday") && form.contains("Saturday"))
            assertNotNull(ask("submitPoll-2", "submitPoll", """{"formId":7,"answerId":2}"""))
            // The server counts the vote in the poll it holds (Saturday had 1 vote)
            val schedule = (URL(app.server.baseUrl + "schedule.mpl").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST"; doOutput = true; outputStream.close() }.inputStream.reader().readText()
            assertTrue(schedule, "\"id\":2,\"text\":\"Saturday\",\"votes\":2" in schedule.replace("\\", "").replace(Regex("\\s"), ""))
            // The page opened again shows the results with that vote (Saturday 2 of 5), not the form
            val results = ask("pollHtml-3", "pollHtml", """{"formId":7}""")
            assertTrue("$results", results!!.contains("width: 40.0%") && !results.contains("submitPoll(7)"))
        }
    }
}
