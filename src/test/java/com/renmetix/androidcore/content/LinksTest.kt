package com.renmetix.androidcore.content

import android.content.Intent
import android.net.Uri
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * S13 and C8: an https link of the platform's host, delivered to the running app, opens the article the
 * platform says it points at; a link the platform knows no article for opens in the app's browser screen.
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
    fun aLinkWithoutArticleOpensInTheInAppBrowser() {
        SignedInApp().use { app ->
            app.open("https://events.example.org/article/999")
            assertTrue(app.idleUntil(15) { app.currentScreen() as? PluginFragment } != null)
        }
    }
}
