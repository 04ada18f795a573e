/*
 * Each test starts a SignedInApp and opens an article with openArticle. It then works on the
 * returned ArticleWebView, either by reading the HTML it was loaded with or by posting JSON to its
 * "bridge" interface as the page would. Requests the app made are read back from the server's
 * _stub/posted endpoint.
 */
package com.renmetix.androidcore.article

import app.article.bridge.ArticleMessageHandler
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.startup.SignedInApp
import content.navigation.ContentNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.URL

/**
 * C5, X3, C12: an article opened as a cell tap opens it (ContentNavigation.handleSelect on the article's
 * context, here loaded from stubs/server as the app loads a linked article) shows in its detail screen's web
 * view, rendered with the bundled template; its page's `bridge` asks for related articles (X3, C12) and opens a
 * tapped image in the media viewer (V1).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleDetailTest {
    @Test
    fun articleShowsInItsWebViewWithToolbar() {
        SignedInApp().use { app ->
            val web = openArticle(app, 1001)
            // openArticle has already waited for this load, so the data holds the rendered page.
            val html = shadowOf(web).lastLoadDataWithBaseURL.data
            assertTrue(html.contains("<h1 class=\"title\">Welcome to the event</h1>"))
            assertTrue(html.contains("Doors open at nine."))
            // The page asks for the template's core.js through the o4c-html-resource scheme.
            assertTrue(html.contains("o4c-html-resource://?name=core.js"))
            // Toolbar buttons are found by their content descriptions anywhere in the screen's
            // view tree.
            val buttons = app.views(app.currentScreen()!!.requireView()).mapNotNull { it.contentDescription?.toString() }
            assertTrue(buttons.containsAll(listOf("Share button", "Add to bookmarks button")))
        }
    }

    @Test
    fun pageBridgeAsksForRelatedArticlesAndGetsTheAnswer() {
        // 1002 (related to 1001) gets a 64x32 cover image
        val data = JSONObject(File("stubs/server/data.json").readText())
        val articles = data.getJSONArray("articles")
        (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.getString("id") == "1002" }
            .put("media", """[{"type":"img","url":"https://media.example.org/lunch.png","w":64,"h":32}]""")
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The app starts on the edited data, so the server serves 1002 with its cover.
        SignedInApp(data = file).use { app ->
            val web = openArticle(app, 1001)
            val bridge = shadowOf(web).getJavascriptInterface("bridge") as ArticleMessageHandler
            // The actionId returns as the first argument of handleActionResponse, which is how the
            // wait below matches this request.
            bridge.postMessage("""{"type":"performNativeAction","actionId":"relatedArticles-1","actionType":"relatedArticles","request":{}}""")
            // Polls for the page's answer to this request; js stays null if the answer never
            // comes.
            val js = app.idleUntil(10) { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.startsWith("handleActionResponse(\"relatedArticles-1\"") } }
            // The related-articles request the app posted must name 1001, the open article.
            val posted = URL(app.server.baseUrl + "_stub/posted?path=v2/search/related-articles").readText()
            assertTrue(posted.contains("\"id\":1001"))
            assertTrue(js!!.contains("related-carousel"))
            // Each related article shows its title (1002 shares 1001's source).
            assertTrue(js, Regex("""related-article-title[^>]*>(\\n|\s)*Lunch venues""").containsMatchIn(js))
            // Its cover is sized by its own width and height.
            assertTrue(js, js.contains("originalWidth=64&originalHeight=32"))
        }
    }

    @Test
    fun imageTappedOnThePageOpensTheMediaViewer() {
        SignedInApp().use { app ->
            val web = openArticle(app, 1001)
            val bridge = shadowOf(web).getJavascriptInterface("bridge") as ArticleMessageHandler
            // The message has the shape the page sends for a tapped image, with the link on the
            // server.
            bridge.postMessage("""{"type":"openImageUrl","link":"${app.server.baseUrl}media/stage.png"}""")
            assertTrue(app.idleUntil(10) { app.currentScreen() as? MediaViewerFragment } != null)
        }
    }

    private fun openArticle(app: SignedInApp, id: Long): ArticleWebView {
        val cell = app.currentScreen()!!.requireView()
        // The root context comes from the content already on screen, so the article opens within
        // the signed-in app's navigation.
        val root = runBlocking { AnalyticsUtils.getAppComponent(app.activity).navigation.awaitCurrentContent()!!.rootContext }
        val navigation = ContentNavigation(root)
        // Loaded from the backend first, as the app does for a linked article.
        val article = runBlocking { navigation.loadArticleFromBackend(id) }
        // handleSelect runs as a main-dispatcher coroutine with the current screen's view as the
        // selected cell, and the test continues without waiting for it.
        GlobalScope.launch(Dispatchers.Main) { navigation.handleSelect(article, cell, true) }
        val detail = app.idleUntil(10) { app.currentScreen() as? ArticleDetailFragment }!!
        // Takes the first ArticleWebView in the detail screen's view tree and fails if there is
        // none.
        val web = app.views(detail.requireView()).filterIsInstance<ArticleWebView>().first()
        // Waits until the web view has been loaded, so callers can read lastLoadDataWithBaseURL
        // right away.
        app.idleUntil(10) { shadowOf(web).lastLoadDataWithBaseURL }
        return web
    }
}
