package com.renmetix.androidcore.content

import android.content.Intent
import android.net.Uri
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C1: each bottom tab keeps its own back stack while the user switches tabs, and back from another tab
 * returns to the first. A screen is opened in the first tab by a link of the platform (S13).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentTabsTest {
    /** The system's back key. */
    @Suppress("DEPRECATION")
    private fun SignedInApp.back() {
        activity.onBackPressed()
        idle(1)
    }

    @Test
    fun eachTabKeepsItsScreenAndBackFromAnotherTabReturnsToTheFirst() {
        SignedInApp().use { app ->
            app.idleUntil(20) { (app.activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://events.example.org/article/1001")))
            val article = app.idleUntil(15) { app.currentScreen() as? ArticleDetailFragment }!!

            app.selectTab("Magazine")
            assertTrue(app.currentScreen() is MagazineFragment)
            app.selectTab("News")
            assertSame(article, app.currentScreen())
            app.back()
            assertTrue("${app.currentScreen()}", app.currentScreen() is IndexFragment)

            app.selectTab("Magazine")
            app.back()
            assertEquals("News", app.bottomNavigation!!.menu.findItem(app.bottomNavigation!!.selectedItemId).title)
            assertTrue("${app.currentScreen()}", app.currentScreen() is IndexFragment)
        }
    }
}
