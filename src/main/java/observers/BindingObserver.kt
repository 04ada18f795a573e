package observers

import androidx.lifecycle.Observer
import app.databinding.ToolbarSearchBinding

/**
 * Observer that works on a page's binding; kind tells which binding it handles.
 * Kind 6: the new group's participants changed (a profile was picked), so the participant search
 * is reset for the next pick.
 */
class BindingObserver(private val kind: Int, private val binding: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val searchView = (binding as ToolbarSearchBinding).searchView
                // An empty query needs no reset (also the first delivery when observing starts).
                if (searchView.query.isNullOrEmpty()) return
                searchView.setQuery("", false)
                searchView.clearFocus()
            }
        }
    }
}
