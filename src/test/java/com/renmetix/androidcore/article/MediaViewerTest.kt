package com.renmetix.androidcore.article

import android.net.Uri
import app.article.bridge.ArticleMessageHandler
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.engine.article.ArticleWebView
import com.renmetix.androidcore.startup.SignedInApp
import context.ArticleContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * V1, X3: an article with a gallery of three images (its media), opened from the News index, renders the
 * gallery on its page; the page's `bridge` reports a tap on it (mediaItemClicked with the gallery's id) and the
 * media viewer opens on the gallery's first image, its bar counting "1/3"; back on the article, the page's external
 * link (`o4c-external-link://?url=`) opens its address in the app's browser screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaViewerTest {
    @Test
    fun galleryTappedOnTheArticlePageOpensTheMediaViewer() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        val articles = data.getJSONArray("articles")
        val lunch = (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.getString("id") == "1002" }
        val images = JSONArray((1..3).map { JSONObject().put("url", "https://events.example.org/lunch-$it.png") })
        // the page's content places the gallery where it names it (the app's media tag)
        val tag = ArticleContext.MEDIA_TAG_PATTERN.pattern.replace("\\[", "[").replace("(\\d+)]", "14001]")
        lunch.put("content", lunch.getString("content") + tag)
        lunch.put("media", JSONArray().put(JSONObject().put("type", "gallery").put("id", 14001).put("gallery", images)).toString())
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? ArticleDetailMagazineFragment ?: run { app.tapText("Lunch venues"); null } })
            val web = app.idleUntil(20) {
                app.views(app.currentScreen()!!.requireView()).filterIsInstance<ArticleWebView>()
                    .firstOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Lunch venues") == true }
            }!!
            assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("mediaItem gallery"))
            val bridge = shadowOf(web).getJavascriptInterface("bridge") as ArticleMessageHandler
            bridge.postMessage("""{"type":"mediaItemClicked","mediaItemId":"14001"}""")
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? MediaViewerFragment })
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "1/3" in it } })
            // back on the article, the page's external link opens its address in the app's browser screen (no preferred browser)
            app.activity.onBackPressedDispatcher.onBackPressed()
            val page = app.idleUntil(20) { (app.currentScreen() as? ArticleDetailMagazineFragment)?.view?.let { app.views(it) }?.filterIsInstance<ArticleWebView>()?.firstOrNull() }!!
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "o4c-external-link://?url=" + Uri.encode("https://maps.example.com/route"))
            val browser = app.idleUntil(20) { app.currentScreen() as? PluginFragment }!!
            val params = browser.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!
            assertTrue(params, params.contains("\"url\":\"https://maps.example.com/route\""))
        }
    }
}
