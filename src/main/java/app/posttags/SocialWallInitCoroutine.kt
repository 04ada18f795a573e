package app.posttags

import android.util.Log
import app.items.ArticleItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills the tag editor when it opens: the post's own tags become removable user tags, and the
 * suggested tags not on the post become selectable rows, first from the cache and again after the
 * suggestions are refreshed from the server.
 */
internal class SocialWallInitCoroutine(
    private val viewModel: SocialWallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUserTags.postValue(viewModel.tags?.map { viewModel.buildRemovableTag(it) } ?: emptyList())
        postSuggestedTags()
        try {
            viewModel.suggestedTagStore.refresh()
        } catch (e: Throwable) {
            // Without the server the cached suggestions stay
            Log.w("SocialWallViewModel", "Could not refresh suggested tags", e)
            return
        }
        postSuggestedTags()
    }

    private fun postSuggestedTags() {
        val suggested = viewModel.suggestedTagStore.readCachedTags() ?: return
        val own = viewModel.tags ?: emptyList()
        viewModel.mutableAvailableTags.postValue(
            suggested.filter { it !in own }.map { ArticleItemViewModel(it, false, false, viewModel.host, null, 0) }
        )
    }
}
