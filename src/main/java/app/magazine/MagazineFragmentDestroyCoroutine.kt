package app.magazine

import app.database.dao.DeleteFilteredChannelsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MagazineViewModel.onDestroyCoroutine() {
	// The delete-all runs on the IO dispatcher, off the caller's thread.
	withContext(Dispatchers.IO) {
		// The filtered channels (category filtered_channel) a filter left in the database are removed.
		val query = DeleteFilteredChannelsQuery(context.database)
		val statement = query.acquire()
		try { statement.executeUpdateDelete() } finally { query.release(statement) }
	}
}
