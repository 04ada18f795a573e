package newgroup

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.updateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The properties step's forward button: creates the group conversation and opens it. */
class ForwardNavHandler(private val viewModel: NewGroupConversationViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        // createAndOpenConversation stops the loading indicator when it is done.
        viewModel.loading.updateValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            createAndOpenConversation(viewModel, view)
        }
    }
}
