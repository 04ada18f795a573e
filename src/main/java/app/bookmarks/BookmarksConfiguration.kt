/*
 * Handles bookmarking of one article. isBookmarked watches the article's row in the bookmarks
 * channel, add writes that row with its source, channel link and tag links, and remove deletes it.
 * Both add and remove log an analytics event, and bookmark picks one of them from the current
 * LiveData value. bookmarksChannel is loaded on first use by isBookmarked, add or remove, so
 * getBookmarkArticle throws if it is called before any of them has run.
 */
package app.bookmarks

import analytics.toArticleEvent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.article.Article2
import app.article.Channel
import app.article.ArticleTag
import app.config2.ContentConfig
import app.config3.AppConfig
import app.channel.ChannelSource
import context.ArticleContext
import kotlinx.coroutines.Dispatchers

class BookmarksConfiguration(
    remoteConfig: AppConfig,
    context: ArticleContext
) : ContentConfig(
    remoteConfig,
    context,
    2
) {
    /**
     * Filled lazily from channelDao by whichever entry point runs first, and reused after that.
     */
    lateinit var bookmarksChannel: Channel
    /**
     * Runs on the IO dispatcher once observed. On any failure the error is logged and nothing is
     * emitted, so value stays null and bookmark() treats the article as not bookmarked.
     */
    val isBookmarked: LiveData<Boolean> = liveData(Dispatchers.IO) {
        try {
            if (!::bookmarksChannel.isInitialized) {
                bookmarksChannel = context.database.channelDao().getBookmarksChannel()
            }
            // Queries by the article id plus the bookmarks channel id and category, so only the
            // bookmark copy is matched and not the article's own row.
            val bookmarkArticle = context.database.articleDao().observeRange(dataSource.id, bookmarksChannel.id, bookmarksChannel.category)
            emitSource(bookmarkArticle)
        } catch (e: Throwable) {
            Log.e("BookmarksConfiguration", "liveDataScope", e)
        }
    }
    suspend fun add() {
        // When disabled, nothing is written and no event is recorded; remove has no such check.
        if (!isEnabled()) {
            return
        }
        if (!::bookmarksChannel.isInitialized) {
            bookmarksChannel = context.database.channelDao().getBookmarksChannel()
        }
        // An article that came alone (a link, a push) names a source no channel holds: it is stored first
        (context as ArticleContext).source.let { if (context.database.sourceDao.getById(it.id) == null) context.database.sourceDao.insertCollections(listOf(it)) }
        // Add entry to Article table
        context.database.articleDao().upsertArticles(listOf(getBookmarkArticle()))
        // Linked source entry for the bookmarks channel
        val articleSource = (context as ArticleContext).source
        context.database.channelSourceDao().insertChannelSources(listOf(
            ChannelSource(
                bookmarksChannel.id,
                articleSource.id,
                bookmarksChannel.category,
                4
            )
        ))
        // Create tag links
        val tagLinks = (context as ArticleContext).articleDetail.tags.map { articleTag ->
            ArticleTag(
                getBookmarkArticle().id,
                getBookmarkArticle().channelId,
                articleTag,
                getBookmarkArticle().channelCategory
            )
        }
        context.database.tagDao().insertTags(tagLinks)
        // Record favourite stat
        context.analytics.add(
            "favorite_add".toArticleEvent(dataSource),
            false
        )
    }
    suspend fun remove() {
        if (!::bookmarksChannel.isInitialized) {
            bookmarksChannel = context.database.channelDao().getBookmarksChannel()
        }
        // The DAO names come from the first commit: insertArticles runs the article deletion adapter (DELETE).
        context.database.articleDao().insertArticles(listOf(getBookmarkArticle()))
        context.analytics.add(
            "favorite_remove".toArticleEvent(dataSource),
            false
        )
    }
    fun getBookmarkArticle(): Article2 {
        // Re-homes the article into the bookmarks channel with sort 0. For example, an article in
        // another category yields a copy carrying bookmarksChannel's id and category, while an
        // article already in that category is returned as it is.
        return if (dataSource.channelCategory != bookmarksChannel.category) {
            dataSource.copy(
                channelId = bookmarksChannel.id,
                channelCategory = bookmarksChannel.category,
                sort = 0
            )
        } else {
            this.dataSource
        }
    }
    /** Toggles the bookmark: removes it when the article is bookmarked, else adds it. */
    suspend fun bookmark() = if (isBookmarked.value == true) remove() else add()
}
