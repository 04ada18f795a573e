package adapters

import androidx.databinding.ViewDataBinding

/**
 * Collects what a paged binding adapter needs: the bind callback ([binder]), the view type of an
 * item (a layout id) and the two diff checks.
 */
class BindingAdapterBuilder<I, B : ViewDataBinding> {
    lateinit var binder: (B, I, I?) -> Unit
    var onBindHandler: (I, Int) -> Int = { _, _ -> 0 }
    var areContentsTheSame: (I, I) -> Boolean = { _, _ -> false }
    var areItemsTheSame: (I, I) -> Boolean = { _, _ -> false }

    /** The view type depends on the item only, not on its position. */
    fun onBind(viewType: (I) -> Int) {
        onBindHandler = { item, _ -> viewType(item) }
    }

    fun contentCompare(compare: (I, I) -> Boolean) {
        areContentsTheSame = compare
    }

    fun itemCompare(compare: (I, I) -> Boolean) {
        areItemsTheSame = compare
    }
}
