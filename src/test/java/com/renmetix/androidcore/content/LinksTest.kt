package com.renmetix.androidcore.content

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * S13 and C8: an https link of the platform's host, delivered to the running app, opens the article the
 * platform says it points at; a link the platform knows no article for opens in the app's browser screen; an app
 * link carrying a plugin web view's id (`webview_id`, which the app adds to the pages it opens for that web view)
 * loads its url in that web view.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinksTest {
    private fun SignedInApp.open(link: String) {
        idleUntil(20) { (activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @Test
    fun aPlatformLinkOpensItsArticle() {
        SignedInApp().use { app ->
            app.open("https://events.example.org/article/1001")
            val article = app.idleUntil(15) { app.currentScreen() as? ArticleDetailFragment }
            assertTrue(article != null)
        }
    }

    @Test
    fun anAppLinkLoadsItsUrlInThePluginWebViewOfItsId() {
        SignedInApp().use { app ->
            app.selectTab("Guide")
            val guide = app.idleUntil(10) { app.currentScreen() as? PluginFragment }!!
            fun guideWeb() = guide.view?.let { app.views(it) }?.filterIsInstance<PluginWebView>()?.firstOrNull { it.url != null }
            val web = app.idleUntil(10) { guideWeb() }!!
            // the guide's page follows an app-scheme link: the app opens its url in its browser screen, with the web view's id
            val link = Uri.parse("eventapp://plugin?url=" + Uri.encode("https://partner.example.org/connect"))
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = link
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            val browser = app.idleUntil(15) { (app.currentScreen() as? PluginFragment)?.takeIf { it !== guide } }!!
            val params = browser.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!
            val id = Regex("partner.example.org/connect\\?webview_id=([\\w-]+)").find(params)!!.groupValues[1]
            // the partner's page leads back to the app with a url for that web view; back on the guide, it shows
            app.open("eventapp://plugin?url=" + Uri.encode("https://guide.example.org/connected") + "&webview_id=" + id)
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull(app.idleUntil(15) { guideWeb()?.takeIf { it.url == "https://guide.example.org/connected" } })
        }
    }

    @Test
    fun aLinkWithoutArticleOpensInTheInAppBrowser() {
        SignedInApp().use { app ->
            app.open("https://events.example.org/article/999")
            assertTrue(app.idleUntil(15) { app.currentScreen() as? PluginFragment } != null)
        }
    }
}
