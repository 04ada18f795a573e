package observers

import androidx.lifecycle.Observer
import app.databinding.SearchGridBinding

/**
 * Observes the add-participants page's pick events: once a profile was picked (and its click
 * handled), the participant search is reset for the next pick.
 */
class LoadingStateObserver(private val binding: SearchGridBinding) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val searchView = binding.searchView
        if (searchView.query.isNullOrEmpty()) return
        searchView.setQuery("", false)
        searchView.clearFocus()
    }
}
