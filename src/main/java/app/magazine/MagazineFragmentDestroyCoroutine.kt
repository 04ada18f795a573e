package app.magazine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MagazineViewModel.onDestroyCoroutine() {
	// The delete-all runs on the IO dispatcher, off the caller's thread.
	withContext(Dispatchers.IO) {
		// The filtered channels earlier filters left in the database are removed (their articles go with
		// them); the one this magazine shows stays.
		context.database.openHelper.writableDatabase.execSQL(
			"DELETE FROM channel WHERE category = ? AND id != ?",
			arrayOf<Any>("filtered_channel", context.channel.id)
		)
	}
}
