/*
 * Refreshes the token through one shared Deferred: the first caller starts the performer's block,
 * and every concurrent caller awaits that job and returns its Boolean.
 */
package app.tokenrefresh

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun LoginRetrier.refreshToken(): Boolean {
    try {
        return coroutineScope {
            val runner = performer
            // Only one refresh runs at a time; later callers await the running one
            synchronized(runner) {
                if (runner.running.compareAndSet(false, true)) {
                    val action = runner.block
                    runner.job = runner.async { try { action() } finally { runner.running.set(false) } }
                }
            }
            val deferred = synchronized(runner) { runner.job }
            deferred.join()
            deferred.await() as Boolean
        }
    } catch (t: Throwable) {
        val runner = performer
        // Every failure, cancellation included, is rethrown as IOException; only non-cancellation
        // failures also cancel the shared job and clear the running flag.
        if (t !is CancellationException) {
            runner.job.cancel(null)
            runner.running.set(false)
        }
        throw IOException(t)
    }
}
