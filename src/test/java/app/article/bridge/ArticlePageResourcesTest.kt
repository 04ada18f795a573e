/*
 * Checks how AppWebViewClient answers WebView resource requests: a request on the app's resource
 * scheme is served from the app's assets with a CSS mime type, while an ordinary https URL gets
 * null, which lets the WebView load it itself.
 */
package app.article.bridge

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C5: an article page loads the app's own resources through the app's URL schemes (AppWebViewClient). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticlePageResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val client = AppWebViewClient(context)
    private val webView = WebView(context)

    @Test
    fun theArticleStylesheetComesFromTheAppsAssets() {
        // The name parameter core.css is expected to resolve to assets/css/core.css, and the two
        // are compared byte for byte below.
        val response = client.shouldInterceptRequest(webView, "o4c-html-resource://?name=core.css")!!
        assertEquals("text/css", response.mimeType)
        assertArrayEquals(context.assets.open("css/core.css").readBytes(), response.data.readBytes())
    }

    @Test
    fun linksOfOtherSchemesAreLeftToTheWebView() {
        assertNull(client.shouldInterceptRequest(webView, "https://example.org/page.css"))
    }
}
