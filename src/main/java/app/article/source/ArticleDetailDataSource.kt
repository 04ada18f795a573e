/*
 * Pages through one channel's articles by article ID. Each load reads the channel's ordered ID
 * list, slices it around a key ID, loads those articles wrapped with the channel context, and
 * hands the neighbouring IDs to the callback as keys. All work runs in coroutines launched on the
 * IO dispatcher. For platform channels, a forward slice near the list end first pulls older
 * articles from the feed repository. The shared reachedEnd flag stops that once a pull adds no
 * IDs.
 */
package app.article.source

import android.util.Log
import context.ArticleContext
import context.ChannelContext
import j1.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleDetailDataSource(
	private val context: ArticleContext,
	private val channelContext: ChannelContext,
	private val coroutineScope: CoroutineScope) : j_2<Long, ArticleContext>() {

	private val repository = context.database.articleDao()
	private val pageSize = 8
	/**
	 * Set by either forward-loading method when a prefetch leaves the ID count unchanged; it is
	 * never reset.
	 */
	var reachedEnd = false

	override fun m(params: j_2.f_2<Long>, callback: j_2.a_2<Long, ArticleContext>) {
		coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
			var ids = fetchArticles()
			val keyIndex = ids.indexOf(params.a)
			if (keyIndex <= 0)
				return@launch callback.a(null, emptyList())
			// The slice is clamped to the list. For example, with keyIndex 3, params.b 10 and 8
			// IDs, lastIndex becomes 7.
			var lastIndex = keyIndex + params.b
			if (lastIndex > ids.size - 1)
				lastIndex = ids.size - 1
			// Close to the end of a platform channel: load older articles before paging on
			if (lastIndex >= ids.size - pageSize && !reachedEnd && channelContext.channel.category == "platform_channel") {
				prefetchChannel()
				val oldSize = ids.size
				ids = fetchArticles()
				if (oldSize == ids.size)
					reachedEnd = true
			}
			val loadIds = ids.subList(keyIndex, lastIndex + 1).toList()
			val items = repository.findArticlesByIds(channelContext.channel.id, channelContext.channel.category, loadIds)
				.map { ArticleContext.createFromArticle(it, channelContext) }
			// The next key is the ID just past the slice, or null when the slice ends at the last
			// ID.
			val nextKey = if (lastIndex < ids.size - 1) ids[lastIndex + 1] else null
			callback.a(nextKey, items)
		}
	}

	override fun n(params: j_2.f_2<Long>, callback: j_2.a_2<Long, ArticleContext>) {
		coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
			val ids = fetchArticles()
			val keyIndex = ids.indexOf(params.a)
			if (keyIndex < 0)
				return@launch callback.a(null, emptyList())
			// With keyIndex 2 and params.b 5, firstIndex clamps to 0, so the slice is IDs 0..2 and
			// the next key is null.
			var firstIndex = keyIndex - params.b
			if (firstIndex < 0)
				firstIndex = 0
			val loadIds = ids.subList(firstIndex, keyIndex + 1).toList()
			val items = repository.findArticlesByIds(channelContext.channel.id, channelContext.channel.category, loadIds)
				.map { ArticleContext.createFromArticle(it, channelContext) }
			val nextKey = if (firstIndex > 0) ids[firstIndex - 1] else null
			callback.a(nextKey, items)
		}
	}

	override fun o(params: j_2.e_2<Long>, callback: j_2.c_2<Long, ArticleContext>) {
		coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
			var ids = fetchArticles()
			// The key is the article held by the context, not a value from params. If that article
			// is absent from the list, only the context itself is returned, with no keys.
			val keyIndex = ids.indexOf(context.article.id)
			if (keyIndex < 0)
				return@launch callback.a(listOf(context), null, null)
			var lastIndex = keyIndex + params.a
			if (lastIndex > ids.size - 1)
				lastIndex = ids.size - 1
			// Close to the end of a platform channel: load older articles before paging on
			if (lastIndex >= ids.size - pageSize && !reachedEnd && channelContext.channel.category == "platform_channel") {
				prefetchChannel()
				val oldSize = ids.size
				ids = fetchArticles()
				if (oldSize == ids.size)
					reachedEnd = true
			}
			val loadIds = ids.subList(keyIndex, lastIndex + 1).toList()
			val before = repository.findArticlesByIds(channelContext.channel.id, channelContext.channel.category, loadIds)
				.map { ArticleContext.createFromArticle(it, channelContext) }
			val prevKey = if (keyIndex > 0) ids[keyIndex - 1] else null
			val nextKey = if (lastIndex < ids.size - 1) ids[lastIndex + 1] else null
			callback.a(before, prevKey, nextKey)
		}
	}

	/**
	 * Requests the stored count plus three page sizes (24 with pageSize 8). Failures are only
	 * logged, so callers detect an empty fetch by comparing the list size.
	 */
	suspend fun prefetchChannel() {
		runCatching {
			val oldCount = repository.countArticles(channelContext.channel.id, channelContext.channel.category)
			context.rootContext.services.app.feedRepository.load(channelContext.channel, oldCount + (pageSize * 3), oldCount)
		}.onFailure {
			Log.w("Timeline", "Failed to load older articles", it)
		}
	}

	private suspend inline fun fetchArticles() = repository.findArticleIds(channelContext.channel.id, channelContext.channel.category)
}
