package newgroup

import android.view.View
import androidx.lifecycle.a1_2
import androidx.navigation.findNavController

/** The properties step's back button: the participants step's bar comes back and that step shows again. */
class BackwardNavHandler(private val viewModel: NewGroupConversationViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        a1_2.i(viewModel.state, viewModel.stateLazy.value)
        view.findNavController().popBackStack()
    }
}
