package app.tokenrefresh

import app.util.ScopeUtils
import java.io.IOException
import kotlinx.coroutines.async

suspend fun TokenRefresher.refreshToken(): Boolean {
    try {
        return ScopeUtils.runScoped {
            val runner = performer
            // Only one refresh runs at a time; later callers await the running one
            if (runner.isRunning.compareAndSet(false, true)) {
                val action = runner.action
                runner.deferred = runner.async { action() }
            }
            val deferred = runner.deferred
            deferred.join()
            deferred.await()
        }
    } catch (t: Throwable) {
        // On failure the shared job is cancelled and the flag cleared so a later caller can start
        // again; the error is rethrown as IOException.
        val runner = performer
        runner.deferred.cancel(null)
        runner.isRunning.set(false)
        throw IOException(t)
    }
}
