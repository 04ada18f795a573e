package newgroup

import androidx.databinding.Observable
import androidx.lifecycle.a1_2

/**
 * The new group form's tableObserver: while the properties step shows, the typed group name is the
 * wizard bar's title (configuredTitle); with no name the bar's default title shows.
 */
class NewGroupTitleObserver(private val viewModel: NewGroupConversationViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val name = viewModel.formLazy.value.nameField?.label?.get()
        val config = viewModel.state.value ?: return
        a1_2.i(viewModel.state, config.copy(configuredTitle = name?.takeIf { it.isNotBlank() }))
    }
}
