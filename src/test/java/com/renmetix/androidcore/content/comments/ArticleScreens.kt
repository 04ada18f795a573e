package com.renmetix.androidcore.content.comments

import android.view.View
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.androidcore.startup.SignedInApp
import content.navigation.ContentNavigation
import context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Opens an article the News tab shows (stored by its feed) as the app opens a stored one (ContentNavigation.handleSelect
 * on its context, as OpenArticleCommentsCoroutine builds it) and gives the views of its toolbar.
 */
internal fun SignedInApp.openStoredArticle(id: Long, title: String): List<View> {
    idleUntil(10) { visibleTexts().takeIf { title in it } }
    // Opened again when the screens were rebuilt meanwhile (a busy machine may finish starting later).
    repeat(3) {
        val cell = currentScreen()!!.requireView()
        val root = runBlocking { AnalyticsUtils.getAppComponent(activity).navigation.awaitCurrentContent()!!.rootContext }
        val navigation = ContentNavigation(root)
        val stored = runBlocking { navigation.database.articleDao().findArticleById(id) }!!
        GlobalScope.launch(Dispatchers.Main) { navigation.handleSelect(ArticleContext.createFromArticle(stored, root), cell, true) }
        val detail = idleUntil(10) { currentScreen() as? ArticleDetailFragment }
        idle(2)
        detail?.view?.let { view -> return views(view).filterIsInstance<ArticleToolBarView>().flatMap { views(it) } }
    }
    error("no article screen, showing ${currentScreen()}")
}
