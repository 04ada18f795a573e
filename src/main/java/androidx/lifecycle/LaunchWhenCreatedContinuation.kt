/*
 * Runs the block on the main thread once the scope's lifecycle reaches at least CREATED,
 * suspending the caller until the block completes.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifecycleCoroutineScope.launchWhenCreated(
  block: suspend CoroutineScope.() -> Unit
): Unit = withContext(Dispatchers.Main.immediate) {
  lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
}
