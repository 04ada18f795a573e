/*
 * Saves and restores ThreadContextElement values while a coroutine runs on a thread.
 * updateThreadContext first folds the context into a count: 0, the single element itself, or an
 * Int for two or more. It then returns a marker, the single element's old value, or a ThreadState
 * holding every old value. restoreThreadContext must receive exactly that result on the same
 * context to undo the changes.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// counts the thread context elements; a single one is kept as the element itself
private val countElements: Function2<Any?, CoroutineContext.Element?, Any?> =
    ElementCounter

private object ElementCounter : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element?, Any?> {
    override fun invoke(
        countOrElement: Any?,
        element: CoroutineContext.Element?
    ): Any? {
        if (element is ThreadContextElement<*>) {
            // Tracing two elements: 0 becomes the first element; that element is not an Int, so it
            // counts as 1, and the second element makes it 2.
            val oldCountOrElement = countOrElement as? Int ?: 1 // an element found before counts as 1
            return if (oldCountOrElement == 0) element else oldCountOrElement + 1
        }
        return countOrElement
    }
}

// finds the first thread context element
private val findElement: Function2<ThreadContextElement<*>?, CoroutineContext.Element?, ThreadContextElement<*>?> =
    ElementFinder

private object ElementFinder : Lambda<ThreadContextElement<*>?>(2),
    Function2<ThreadContextElement<*>?, CoroutineContext.Element?, ThreadContextElement<*>?> {
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element?
    ): ThreadContextElement<*>? {
        // Keeps the first match and ignores later elements.
        return found
            ?: if (element is ThreadContextElement<*>) element else null
    }
}

// updates each thread context element and stores its old value in the state
private val saveElements: Function2<ThreadState, CoroutineContext.Element?, ThreadState> =
    ElementSaver

private object ElementSaver : Lambda<ThreadState>(2),
    Function2<ThreadState, CoroutineContext.Element?, ThreadState> {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element?
    ): ThreadState {
        return state.apply {
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement: ThreadContextElement<Any?> =
                    element as ThreadContextElement<Any?>
                // Each element installs its value, and the returned previous value is kept for
                // restoring.
                val oldValue = threadElement.updateThreadContext(context)
                // The index moves only for thread elements, so both arrays fill in fold order.
                values[index] = oldValue
                elements[index] = threadElement
                index++
            }
        }
    }
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    var oldState1: Any? = oldState
    // A non-null argument skips counting and is used as the count or element directly.
    if (oldState1 == null) oldState1 = fold(0, countElements)!!
    return when {
        oldState1 == 0 -> noThreadElements
        oldState1 is Int -> fold(
            ThreadState(
                this,
                oldState1
            ), saveElements)
        else -> // single element
            @Suppress("UNCHECKED_CAST")
            (oldState1 as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === noThreadElements -> return // nothing to restore
        oldState is ThreadState -> { // restores in reverse order
            // Walks the elements in reverse, so the last one updated is the first restored.
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(
                    this, oldState.values[i]
                )
            }
        }
        else -> { // single element
            // The state here is the element's old value, not the element, so the element is found
            // again by folding.
            @Suppress("UNCHECKED_CAST")
            (fold(
                null,
                findElement
            ) as ThreadContextElement<Any?>).restoreThreadContext(
                this, oldState
            )
        }
    }
}
