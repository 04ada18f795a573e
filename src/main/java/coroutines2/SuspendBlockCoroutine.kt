/*
 * Does the same as ContextBlockCoroutine, but on the restricted base, which takes no context
 * argument. The first resume runs the block with the receiver, and the next returns its resumed
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.throwOnFailure

@Suppress("UNCHECKED_CAST")
internal class SuspendBlockCoroutine(
    private val receiver: Any?,
    completion: Continuation<*>?,
    private val block: Function2<*, *, *>?
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                (block as Function2<Any?, Continuation<Any?>, Any?>)(receiver, this)
            }
            1 -> {
                label = 2
                // A failure delivered on resume is thrown to the caller rather than returned.
                result.throwOnFailure()
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
