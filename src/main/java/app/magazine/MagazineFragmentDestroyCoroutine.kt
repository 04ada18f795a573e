package app.magazine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MagazineViewModel.onFragmentDestroy() {
	// The delete-all runs on the IO dispatcher, off the caller's thread.
	withContext(Dispatchers.IO) {
		context.database().magazineDao().deleteAll()
	}
}
