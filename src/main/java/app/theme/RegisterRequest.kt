package app.theme

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The work the login insert's register button starts as a coroutine: opens the insert's register
 * page (its registerUrl parameter) in the configured browser. The last constructor argument is the
 * completion the click listener passes (always null); the coroutine gives its own when it runs the
 * block.
 */
class RegisterRequest(
    private val cell: ThemeSettingsCell,
    private val registerUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { cell.context.createDataSource().openUriDefault(Uri.parse(registerUrl)) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
