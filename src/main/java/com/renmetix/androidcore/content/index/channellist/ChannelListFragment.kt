package com.renmetix.androidcore.content.index.channellist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.ItemTouchHelper
import app.channellist.ChannelListViewModel
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util.AnalyticsUtils
import app.databinding.GridBinding
import context.ContextNode
import kotlinx.coroutines.launch

class ChannelListFragment : Fragment() {

    /**
     * Assigned only inside the coroutine below; the drag callback reads it, and drags start only
     * from observers registered after that assignment.
     */
    lateinit var viewModel: ChannelListViewModel

    @JvmField val adapter = lazy {
        ItemTouchHelper(ChannelListDragCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = GridBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = context
                ?.applicationContext
                ?.let { AnalyticsUtils.getAppComponent(it).navigation }
                ?.awaitCurrentContent()

            // Throws IllegalStateException if any link in the chain above is null.
            check(rootContext != null) { "Could not get root context" }

            // The await above suspends, and the fragment may be removed meanwhile; return before
            // creating a view model for a detached fragment.
            if (!isAdded) return@launch

            viewModel = ViewModelProvider(
                this@ChannelListFragment,
                viewModelFactory {
                    initializer {
                        // The destination's context rebuilt under the current root, with its
                        // params parsed as a JSON map (null without params).
                        ChannelListViewModel(
                            checkNotNull(ContextNode.ContextFactory.create(navDestinationVariables.context, rootContext.rootContext)),
                            navDestinationVariables.params?.let { a1_2.d0(it) }
                        )
                    }
                }
            )[ChannelListViewModel::class.java]

            binding.viewModel = viewModel

            // Runs once the view lifecycle reaches STARTED and suspends while it is below that.
            whenStarted {
                // Rows can be dragged only in edit mode: the touch helper is attached to the grid
                // then and detached otherwise.
                viewModel.editModeState.observe(viewLifecycleOwner) { editMode ->
                    adapter.value.attachToRecyclerView(if (editMode == true) binding.gridView else null)
                }

                // A press on a row's order handle starts dragging that row.
                viewModel.views.observe(viewLifecycleOwner) { view ->
                    if (view != null) {
                        try {
                            adapter.value.startDrag(checkNotNull(binding.gridView.findContainingViewHolder(view)))
                        } catch (e: Throwable) {
                            // Logged and swallowed; the observer keeps running.
                            Log.e("ChannelOrder", "Failed to get viewHolder for selected view")
                        }
                    }
                }
            }
        }

        return binding.root
    }
}
