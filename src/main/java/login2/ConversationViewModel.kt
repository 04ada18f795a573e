package login2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sign-in LoginViewModel.startLogin launches: the login client's code grant (the login page in the
 * browser, back through the app's deep link, the code exchanged for a token), with the view model's
 * loading state set meanwhile; then the login callback hears the result. flag goes on as onResult's
 * "logged in with the alternative client".
 */
class ConversationViewModel(private val viewModel: LoginViewModel, private val flag: Boolean) : suspend (CoroutineScope) -> Unit {
    // The form LoginViewModel launches it in
    constructor(viewModel: LoginViewModel, flag: Boolean, completion: Continuation<Unit>?) : this(viewModel, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.set(true)
        try {
            viewModel.loginClient.handleCode(null)
        } finally {
            viewModel.loadingState.set(false)
        }
        if (viewModel.loginClient.isLoggedIn) viewModel.callback.onResult(flag) else viewModel.callback.onCancelled()
    }
}
