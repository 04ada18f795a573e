/*
 * Suspends the caller and then fails it with the given exception from a task queued on
 * Dispatchers.Default.
 */
package retrofit.ext

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(t: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // Resume with the exception from a dispatched task instead of throwing directly
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(t)
        })
        // Returning this marker leaves the caller waiting, and the Nothing type means the only way
        // out is the thrown exception.
        COROUTINE_SUSPENDED
    }
}
