package com.renmetix.androidcore.content.likes

import com.renmetix.androidcore.content.comments.openStoredArticle
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ui.chip.ChipButton
import java.io.File
import java.net.URL

/**
 * R2: the article's like button (config "like" mode modern) checks and sends the like to stubs/server; its count
 * opens the list of who liked the article (the likes stubs/server's articleinfo holds).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LikesTest {
    @Test
    fun likeIsSentAndItsCountOpensWhoLiked() {
        // 120 more likes than Ada's and Ben's: more than the list's first load of 100
        val data = JSONObject(File("stubs/server/data.json").readText())
        val likes = data.getJSONObject("articleinfo").getJSONObject("articles").getJSONObject("1001").getJSONObject("likes")
        for (i in 1..120) {
            likes.getJSONArray("uids").put("l$i")
            likes.getJSONObject("profiles").put("l$i", JSONObject(mapOf("firstName" to "Liker", "lastName" to "$i")))
        }
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            val like = app.openStoredArticle(1001, "Welcome to the event").filterIsInstance<ChipButton>().first()
            like.iconView.performClick()
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "like_add" in it } }
            assertTrue(like.iconView.isChecked)
            assertTrue(sent!!.contains("\\\"articleId\\\": 1001"))
            like.labelView.performClick()
            assertTrue(app.idleUntil(10) { app.currentScreen() as? PelveLinFragment } != null)
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Ben Okafor" in it } }
            assertTrue(app.visibleTexts().toString(), texts!!.contains("Ada Lind"))
            // Scrolled to its end, the list has loaded the likes after the first 100.
            val list = app.lists(app.currentScreen()!!.requireView()).first()
            assertTrue(app.idleUntil(20) { app.visibleTexts().takeIf { "Liker 120" in it } ?: run { list.scrollToPosition(list.adapter!!.itemCount - 1); null } } != null)
        }
    }
}
