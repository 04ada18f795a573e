package content.navigation

import app.article.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * No caching, so each check() call re-runs the query.
 */
class HasAgendaSourceCheck(
    private val viewModel: ContentViewModel,
    private val item: Channel,
) {
    // True when the item has at least one "agenda" source; the query runs off the main thread.
    suspend fun check(): Boolean {
        return withContext(Dispatchers.IO) {
            // Filters on both id and category; only whether any row matched is kept.
            viewModel.appComponents.database.feedDao()
                .findByTypeAndKind(
                    item.id, item.category, "agenda"
                ).isNotEmpty()
        }
    }
}
