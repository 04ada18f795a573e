package adapters

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs items with the checks of a [BindingAdapterBuilder]; they are read on every call.
 */
class BuilderDiffCallback<I : Any>(
    private val builder: BindingAdapterBuilder<I, out ViewDataBinding>
) : DiffUtil.ItemCallback<I>() {
    override fun areItemsTheSame(oldItem: I, newItem: I): Boolean =
        builder.areItemsTheSame(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: I, newItem: I): Boolean =
        builder.areContentsTheSame(oldItem, newItem)
}
