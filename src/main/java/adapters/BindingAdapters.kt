package adapters

import androidx.databinding.ViewDataBinding
import app.ui.BindingDiffCallback
import app.ui.DiffBindingAdapter
import app.ui.DiffConfig

/**
 * Builds a binding adapter over a plain list: [configure] sets the bind callback, the view type
 * (a layout id) and the two diff checks on a [DiffConfig].
 */
@Suppress("UNCHECKED_CAST")
fun <I, B : ViewDataBinding> bindingAdapter(configure: (DiffConfig<I, B>) -> Any?): DiffBindingAdapter<I, B> {
    val config = DiffConfig<I, B>().also { configure(it) }
    return DiffBindingAdapter(
        config.onBind,
        config.itemViewType as (I, Int) -> Int,
        BindingDiffCallback(config as DiffConfig<Any, ViewDataBinding>)
    )
}
