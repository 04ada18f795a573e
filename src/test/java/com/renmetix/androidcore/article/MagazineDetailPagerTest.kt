package com.renmetix.androidcore.article

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * C6: an article row of a channel box in the News index opens the channel's article pager
 * (ArticleDetailMagazineFragment); it pages through the channel's articles (paging loads the channel on from
 * stubs/server), and swiping on shows the neighbour article in its own web view.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineDetailPagerTest {
    @Test
    fun swipingInTheArticlePagerShowsTheNeighbourArticle() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            assertTrue(app.tapText("Lunch venues"))
            val detail = app.idleUntil(10) { app.currentScreen() as? ArticleDetailMagazineFragment }!!
            val pager = app.views(detail.requireView()).filterIsInstance<ViewPager2>().first()
            assertEquals(2, app.idleUntil(10) { pager.adapter?.itemCount?.takeIf { it == 2 } })
            assertTrue(app.idleUntil(10) { titles(app).takeIf { "Lunch venues" in it } } != null)
            pager.currentItem = 1
            assertTrue(app.idleUntil(10) { titles(app).takeIf { "Welcome to the event" in it } } != null)
            // Showing the pager likes or unlikes nothing: no like event reaches the server.
            assertNull(app.idleUntil(3) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "like_add" in it || "like_remove" in it } })
        }
    }

    private fun titles(app: SignedInApp): List<String> =
        app.views(app.currentScreen()!!.requireView()).filterIsInstance<WebView>().mapNotNull { web ->
            shadowOf(web).lastLoadDataWithBaseURL?.data?.let { Regex("<h1 class=\"title\">([^<]*)</h1>").find(it)?.groupValues?.get(1) }
        }
}
