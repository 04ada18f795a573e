package app.debug

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DebugTable.clearGlideCache() {
    // Any failure, including cancellation, is caught and discarded. A failed memory clear also
    // skips the disk clear.
    runCatching {
        // This method must be called on the main thread.
        withContext(Dispatchers.Main) {
            Glide.get(context.services.app.context).clearMemory()
        }

        // The disk cache can only be cleared on a background thread.
        withContext(Dispatchers.IO) {
            val glide = Glide.get(context.services.app.context)
            glide.clearDiskCache()
        }
    }
}
