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

/**
 * The coroutine block the image cache reset confirmation starts: clears the table's Glide caches.
 * completion is the continuation slot of the compiled lambda form; the running coroutine supplies
 * its own.
 */
class ClearGlideCacheCoroutine(
    table: DebugTable,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
    private val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { table.clearGlideCache() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in Unit>): Any? =
        (block as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any?).invoke(scope, continuation)
}
