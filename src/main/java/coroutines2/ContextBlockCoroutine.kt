/*
 * Wraps a two-argument suspend block as a continuation that has its own coroutine context. The
 * first resume calls the block with the receiver and this continuation, and the second returns the
 * value the block later resumes with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.throwOnFailure

@Suppress("UNCHECKED_CAST")
internal class ContextBlockCoroutine(
    completion: Continuation<*>?,
    context: CoroutineContext?,
    private val block: Function2<*, *, *>?,
    private val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    /**
     * Steps from 0 to 1 to 2, so a third resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failed start result is rethrown before the block runs.
                result.throwOnFailure()
                (block as Function2<Any?, Continuation<Any?>, Any?>)(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure()
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
