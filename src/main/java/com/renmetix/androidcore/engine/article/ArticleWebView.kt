/*
 * A WebView for article HTML that turns on JavaScript and DOM storage and exposes a bridge object
 * to page scripts as "bridge". It passes horizontal gestures back and forth with an enclosing
 * article ViewPager2. A touch down disables the pager's swiping, and a horizontal over-scroll that
 * hits the content edge enables it again. setHtml uses the article context's share link as the
 * base URL when a context is set.
 */
package com.renmetix.androidcore.engine.article

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import app.article.bridge.AppWebViewClient
import app.article.bridge.ArticleComponentsFactory
import com.bumptech.glide.c_2
import context.ArticleContext
import java.lang.ref.WeakReference

class ArticleWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {

    private val webViewClient = AppWebViewClient(context)
    private val jsBridgeLazy = lazy(ArticleComponentsFactory(context, this))

    private val jsBridgeMessageHandler
        get() = jsBridgeLazy.value

    // Nearest ancestor ViewPager2 tagged as the article detail pager
    private val parentMagazineViewPager: ViewPager2?
        get()  {
            // Walks up the view tree until it finds a ViewPager2 tagged "articleDetailViewPager".
            // It returns null once a parent is not a View, which happens at the root.
            var parent = parent as? View ?: return null

            while (parent !is ViewPager2 || !parent.tag.equals("articleDetailViewPager")) {
                if (parent.parent is View) {
                    parent = parent.parent as View
                } else {
                    return null
                }
            }
            return parent as ViewPager2
        }

    var articleContext: ArticleContext? = null
        set(value) {
            field = value

            if (value != null) {
                // The client gets only a weak reference to the context; setting null clears the
                // reference the client already holds.
                webViewClient.hostRef = WeakReference(value)
            } else {
                webViewClient.hostRef?.clear()
            }
        }

    init {

        webViewClient.let { setWebViewClient(it) }

        val webSettings: WebSettings = this.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // The lazy bridge object is first created here, during construction.
        this.addJavascriptInterface(jsBridgeMessageHandler!!, "bridge")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Runs the page's stopAllPlayers function once the view is detached.
        evaluateJavascript("stopAllPlayers();", null)
        c_2.c(context).clearMemory()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN)
            parentMagazineViewPager?.let { it.setUserInputEnabled(false) }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX)
            parentMagazineViewPager?.let { it.setUserInputEnabled(true) }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    fun setHtml(html: String?) {
        if (html != null) {
            articleContext?.let {
                loadDataWithBaseURL(it.shareLink(), html, "text/html", "utf8", articleContext?.shareLink())
            } ?: run {

                // Without a context there is no base URL, so the HTML is Base64-encoded and loaded
                // as base64 data instead.
                val encoder = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                loadData(encoder, "text/html", "base64")
            }
        }
    }
}
