package observers

import androidx.lifecycle.Observer

/**
 * Observer that only keeps a LiveData observed, so the work done in its mapping runs; kind tells
 * which source it keeps.
 * Kind 1: the magazine's writable sources (their mapping reloads the inserts); the value itself
 * needs nothing done.
 */
class ActionObserver(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> Unit
        }
    }
}
