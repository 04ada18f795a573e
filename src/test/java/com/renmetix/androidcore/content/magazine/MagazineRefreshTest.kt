/*
 * Checks that a pull-to-refresh on the Magazine feed brings in an article the stub server got
 * after the feed first showed. The test waits for a known card, posts a new article through the
 * stub's article endpoint, checks that its title is not yet listed, then calls the
 * SwipeRefreshLayout's listener directly and waits for the new title to appear.
 */
package com.renmetix.androidcore.content.magazine

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * C13: pulling the Magazine feed down refreshes the app, so an article the server got since shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineRefreshTest {
    @Test
    fun pullToRefreshShowsTheServersNewArticle() {
        SignedInApp().use { app ->
            app.selectTab("Magazine")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Behind the scenes" in it } }
            post(app.server.baseUrl + "_stub/articles", """{"id": "2002", "cdate": "2026-12-05T08:00:00Z", "mdate": "2026-12-05T08:00:00Z",
                "sources": [102], "author": "Magazine", "title": "Fresh from the stage", "descr": "Just in.", "content": "<p>New.</p>"}""")
            // The new title must be absent here; otherwise the final wait would pass without any
            // refresh.
            assertTrue("Fresh from the stage" !in app.visibleTexts())
            // The first SwipeRefreshLayout in the Magazine screen's view tree.
            val refresh = app.views(app.currentScreen()!!.requireView()).filterIsInstance<SwipeRefreshLayout>().first()
            // The gesture hands on to the layout's listener.
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(app.idleUntil(20) { app.visibleTexts().takeIf { "Fresh from the stage" in it } } != null)
        }
    }

    /**
     * Writes the JSON body, then reads the whole reply so the request has completed before the
     * test goes on; an error status makes the read throw and fails the test.
     */
    private fun post(url: String, body: String) {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        c.inputStream.use { it.readBytes() }
    }
}
