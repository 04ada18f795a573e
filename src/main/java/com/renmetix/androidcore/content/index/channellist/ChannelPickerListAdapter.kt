package com.renmetix.androidcore.content.index.channellist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.grid2.CellItem
import app.list.BaseContentList
import app.ui.BindingViewHolder
import com.renmetix.afklmeventapp.R
import context.ChannelContext

/**
 * The channel list's rows: each cell in its own layout, as the grids bind them, with a follow button. The button
 * shows on a list that offers following ([isFollowConfigMode]) while the list is not being reordered ([editMode]:
 * the rows show their order handles then), checked while the user follows the channel; a tap hands the channel
 * and its new state to [onFollowChannelClick]. [emptyView] shows the list style's empty title ([managedConfig])
 * while the list is empty. [views] (list mode) lays out the screen's grid; the rows are alike in either mode.
 */
class ChannelPickerListAdapter(
    private val emptyView: TextView,
    private val editMode: LiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") views: LiveData<Boolean>,
    private val isFollowConfigMode: Boolean,
    private val managedConfig: BaseContentList,
    private val viewLifecycleOwner: LifecycleOwner,
    private val onFollowChannelClick: (Long, Boolean) -> Unit
) : ListAdapter<CellItem, BindingViewHolder<ViewDataBinding>>(CellDiff) {

    init {
        // Entering or leaving edit mode swaps the rows' follow buttons for their order handles
        editMode.observe(viewLifecycleOwner) { notifyItemRangeChanged(0, itemCount) }
    }

    /** Shows each list that [items] gives while the screen's view lives. */
    fun submitList(items: LiveData<List<CellItem>>) {
        items.observe(viewLifecycleOwner) { list ->
            submitList(list)
            emptyView.text = managedConfig.getEmptyTitle()
            emptyView.isVisible = list.isEmpty()
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // The view type is the cell's layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // The cell and its style state, the variables of every cell layout
        holder.binding.setVariable(1, item)
        holder.binding.setVariable(6, item.styleState)
        holder.binding.executePendingBindings()
        val channel = (item.context as? ChannelContext)?.channel ?: return
        holder.itemView.findViewById<CompoundButton>(R.id.followButton)?.apply {
            isVisible = isFollowConfigMode && editMode.value != true
            isChecked = channel.following
            setOnClickListener { onFollowChannelClick(channel.id, isChecked) }
        }
    }

    /** Rows of the same channel; a change of its follow state rebinds the row. */
    private object CellDiff : DiffUtil.ItemCallback<CellItem>() {
        override fun areItemsTheSame(oldItem: CellItem, newItem: CellItem): Boolean = oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: CellItem, newItem: CellItem): Boolean =
            oldItem.isSameContent(newItem) &&
                (oldItem.context as? ChannelContext)?.channel?.following == (newItem.context as? ChannelContext)?.channel?.following
    }
}
