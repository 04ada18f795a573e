package com.renmetix.androidcore.content.reactions

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * R3, R4: a latest reactions tab ("Reactions", in place of the config's plugin tab) lists the newest comments
 * stubs/server holds (GET recentcomments), each under its article: a tap opens the article; a comment on an article
 * the app has not stored yet (the Magazine's, tab not opened) shows once the refresh has downloaded it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LatestReactionsTest {
    private fun reactionsTab(): File {
        val data = JSONObject(File("stubs/server/data.json").readText())
        val app = data.getJSONObject("conf").getJSONObject("app")
        val tabs = app.getJSONObject("layout").getJSONArray("tabs")
        for (i in 0 until tabs.length()) if (tabs.getJSONObject(i).getString("type") == "plugin") {
            tabs.put(i, JSONObject().put("title", "tabs.reactions").put("type", "latestReactions").put("icon", "comments").put("params", JSONObject()))
        }
        app.getJSONObject("i18n").getJSONObject("en").getJSONObject("tabs").put("reactions", "Reactions")
        return File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
    }

    @Test
    fun tappingALatestCommentOpensItsArticle() {
        SignedInApp(data = reactionsTab()).use { app ->
            app.selectTab("Reactions")
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? LatestReactionsFragment })
            val reply = "Same here, see you in the main hall."
            assertNotNull(app.visibleTexts().toString(), app.idleUntil(20) { app.visibleTexts().takeIf { reply in it } })
            val article = app.idleUntil(20) { app.currentScreen() as? ArticleDetailFragment ?: run { app.tapText(reply); null } }!!
            assertEquals(1001L, app.idleUntil(10) { runCatching { article.viewModel.context.article.id }.getOrNull() })
        }
    }

    @Test
    fun commentOnAnArticleNotStoredShowsOnceDownloaded() {
        SignedInApp(data = reactionsTab()).use { app ->
            app.selectTab("Reactions")
            val comment = "The backstage tour was the highlight of my week."
            assertNotNull(app.visibleTexts().toString(), app.idleUntil(20) { app.visibleTexts().takeIf { comment in it } })
        }
    }
}
