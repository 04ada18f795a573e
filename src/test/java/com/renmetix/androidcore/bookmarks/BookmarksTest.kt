/*
 * Drives the signed-in app through bookmarking. Each test opens an article, clicks its toolbar
 * bookmark toggle, and checks the stored bookmark ids in the database rather than on screen. The
 * helpers need a fixed order: an article screen must be up, through openMagazineArticle or a
 * direct handleSelect, before bookmarkButton can find a shown toolbar. bookmarked reads the
 * bookmarks channel's ids after each step. Checks poll with idleUntil because saves and list
 * updates land asynchronously.
 */
package com.renmetix.androidcore.bookmarks

import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.androidcore.startup.SignedInApp
import content.navigation.ContentNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * B1: an article's bookmark button stores it in the bookmarks channel, a second tap removes it. B2: the
 * article's bookmarks button opens the list of bookmarks, filtered by the search text, a swiped row is
 * deleted and the snackbar's undo brings it back. Then the data rules bookmarks rest on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookmarksTest {
    @Test
    fun bookmarkButtonStoresTheArticleAndASecondTapRemovesIt() {
        SignedInApp().use { app ->
            openMagazineArticle(app, "Behind the scenes")
            bookmarkButton(app).performClick()
            // idleUntil yields null on timeout, so the != null check fails the test when id 2001
            // never reaches the bookmarks channel.
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 2001L in it } } != null)
            // Passing true waits for a toolbar whose loaded state already shows the bookmark, so
            // this click removes it instead of adding it again.
            bookmarkButton(app, true).performClick()
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 2001L !in it } } != null)
        }
    }

    @Test
    fun bookmarksListSearchesDeletesAndUndoes() {
        SignedInApp().use { app ->
            openMagazineArticle(app, "Behind the scenes")
            bookmarkButton(app).performClick()
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 2001L in it } } != null)
            // Only a toolbar with menu items is taken, and the bookmarks entry is found by its
            // title "bookmarks".
            val toolbar = app.views().filterIsInstance<Toolbar>().first { it.menu.size() > 0 }
            val item = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.first { it.title == "bookmarks" }
            toolbar.menu.performIdentifierAction(item.itemId, 0)
            app.idleUntil(10) { app.currentScreen() as? BookmarksFragment }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Behind the scenes" in it } } != null)

            val search = app.views(app.currentScreen()!!.requireView()).filterIsInstance<SearchView>().first()
            // "lunch" does not match the only bookmark, so its row must disappear. The lower-case
            // "behind" then brings back "Behind the scenes".
            search.setQuery("lunch", false)
            assertTrue(app.idleUntil(5) { app.visibleTexts().takeIf { "Behind the scenes" !in it } } != null)
            search.setQuery("behind", false)
            assertTrue(app.idleUntil(5) { app.visibleTexts().takeIf { "Behind the scenes" in it } } != null)

            val rows = app.lists(app.currentScreen()!!.requireView()).first { it.childCount > 0 }
            // The swipe goes straight through the view model's callback rather than a touch
            // gesture. The first child is the row left by the "behind" filter.
            val swipe = (app.currentScreen() as BookmarksFragment).viewModel.swipeCallback
            swipe.onSwiped(rows.getChildViewHolder(rows.getChildAt(0)), ItemTouchHelper.LEFT)
            // A delete must remove the id from the database and the row from the list. Undo must
            // then restore both.
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 2001L !in it } } != null)
            assertTrue(app.idleUntil(5) { app.visibleTexts().takeIf { "Behind the scenes" !in it } } != null)
            assertTrue(app.tapText("Undo"))
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 2001L in it } } != null)
            assertTrue(app.idleUntil(5) { app.visibleTexts().takeIf { "Behind the scenes" in it } } != null)
        }
    }

    /** An article that came alone (a link, a push) names a source no channel holds; a full refresh keeps bookmarks. */
    @Test
    fun bookmarkOfAnArticleFromALinkAndBookmarksAfterAFullRefresh() {
        SignedInApp().use { app ->
            val root = runBlocking { AnalyticsUtils.getAppComponent(app.activity).navigation.awaitCurrentContent()!!.rootContext }
            val navigation = ContentNavigation(root)
            val article = runBlocking { navigation.loadArticleFromBackend(3001) }
            // This is launched on the main dispatcher without waiting; bookmarkButton's polling
            // covers the time until the article screen appears.
            GlobalScope.launch(Dispatchers.Main) { navigation.handleSelect(article, app.currentScreen()!!.requireView(), true) }
            bookmarkButton(app).performClick()
            assertTrue(app.idleUntil(10) { bookmarked(app).takeIf { 3001L in it } } != null)

            // runBlocking waits for the refresh to finish, so the check right after it needs no
            // polling.
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            assertTrue(3001L in bookmarked(app))
        }
    }

    /**
     * Bookmarks are stored as articles of a dedicated channel, looked up by that channel's id and
     * category. The list is empty when nothing is bookmarked.
     */
    private fun bookmarked(app: SignedInApp): List<Long> = runBlocking {
        val db = AnalyticsUtils.getAppComponent(app.activity).database
        val channel = db.channelDao().getBookmarksChannel()
        db.articleDao().findArticleIds(channel.id, channel.category)
    }

    /** The shown bookmark toggle, once its article's stored bookmark state is loaded. */
    private fun bookmarkButton(app: SignedInApp, bookmarked: Boolean = false): CompoundButton {
        // Toolbars are searched again on each poll because the article screen may still be
        // building.
        fun bars() = app.views().filterIsInstance<ArticleToolBarView>()
        return app.idleUntil(20) {
            // Only a shown bar whose loaded isBookmarked equals the wanted state qualifies, so a
            // click never lands before the stored state is known.
            bars().firstOrNull { it.isShown && it.articleContext?.cellActions?.isBookmarked?.value == bookmarked }
                ?.let { bar -> app.views(bar).filterIsInstance<CompoundButton>().firstOrNull { it.contentDescription == "Add to bookmarks button" } }
        } ?: throw AssertionError("screen ${app.currentScreen()}, bars " + bars().map { "${it.isShown} ${it.articleContext?.cellActions?.isBookmarked?.value}" })
    }

    private fun openMagazineArticle(app: SignedInApp, title: String) {
        // Waits until the bottom navigation holds a Magazine tab. Selecting it, and then tapping
        // the title, are each retried on every poll until the next screen shows.
        app.idleUntil(30) { app.bottomNavigation?.menu?.takeIf { m -> (0 until m.size()).any { m.getItem(it).title == "Magazine" } } }
        app.idleUntil(20) { app.visibleTexts().takeIf { title in it } ?: run { app.selectTab("Magazine"); null } }!!
        app.idleUntil(20) { app.currentScreen() as? ArticleDetailMagazineFragment ?: run { app.tapText(title); null } }!!
        // An extra idle lets the opened pager settle before callers look for its toolbar.
        app.idle(2)
    }
}
