package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.BindingViewHolder

/**
 * Binding adapter over a paged list. The view type of an item is the layout id that
 * onCreateViewHolder inflates; each holder is its own lifecycle owner while attached.
 */
@Suppress("DEPRECATION")
class PagedBindingAdapter<I : Any, B : ViewDataBinding>(
    private val binder: (B, I, I?) -> Unit,
    private val itemViewType: (I, Int) -> Int,
    diffCallback: DiffUtil.ItemCallback<I>
) : PagedListAdapter<I, BindingViewHolder<B>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        val holder = BindingViewHolder(binding)
        binding.lifecycleOwner = holder
        return holder
    }

    /**
     * Placeholders are off, so an item is there for every position; the item before it is null
     * at position 0.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        val item = getItem(position) ?: return
        binder(holder.binding, item, if (position > 0) getItem(position - 1) else null)
        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 0
        return itemViewType(item, position)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        holder.binding.lifecycleOwner = holder
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<B>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        holder.binding.lifecycleOwner = null
    }
}
