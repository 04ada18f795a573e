package app.forms

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class FormDismissHandlerCoroutine(
    private val cell: FormInsertBase,
) : (CoroutineScope, Continuation<*>) -> Any? {
    suspend fun invokeSuspend() {
        // Without a current user nothing is dismissed.
        cell.context.navigationState?.dismissForm(cell.form, cell.context)
    }

    /** Runs the dismissal as a launch block, so Java callers can hand this object to launch. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { invokeSuspend() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
