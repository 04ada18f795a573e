/*
 * Shows the followed channels as a grid or single-column list with a drag helper attached, and
 * keeps the view model's edit-control state in step with the list. onCreateView returns the
 * binding at once, while a coroutine waits for the root navigator's current content, builds the
 * view model from the navigation arguments and binds it. Once the fragment is started, it loads
 * the data source and observes two values: edit mode, which updates the edit control, and the
 * views flag, which rebuilds the layout manager, spacing decoration and adapter on each emission.
 * Adapter size changes also recompute the edit control.
 */
package com.renmetix.androidcore.content.index.channellist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import bookmarks.ViewModelFactory
import app.channellist.ChannelListViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.core.rootContext
import app.databinding.GridBinding
import kotlinx.coroutines.launch

class ChannelListFragment : Fragment() {

    lateinit var viewModel: ChannelListViewModel

    /**
     * Lazily creates a single ItemTouchHelper, so every adapter rebuilt below is attached to the
     * same helper instance.
     */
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
            // checkNotNull throws IllegalStateException when the arguments lack the
            // "navDestinationVariables" parcelable.
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = context
                ?.applicationContext
                ?.rootContext()
                ?.navigator
                ?.awaitCurrentContent()

            check(rootContext != null) { "Could not get root context" }

            // awaitCurrentContent can suspend, and the fragment may be detached meanwhile, so this
            // returns before building a view model for a fragment no longer added.
            if (!isAdded) return@launch

            viewModel = ViewModelProvider(
                this@ChannelListFragment,
                ViewModelFactory(navDestinationVariables, rootContext, 1)
            )[ChannelListViewModel::class.java]

            binding.viewModel = viewModel

            // whenStarted runs this block once and suspends it while the lifecycle is below
            // STARTED, so the load and both observers are set up only once.
            whenStarted {
                viewModel.source.dataSource.load()

                viewModel.editModeAlias.observe(viewLifecycleOwner) { editMode ->
                    setEditButtonState(editMode)
                }

                viewModel.views.observe(viewLifecycleOwner) { views ->
                    val isPortrait =
                        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    // With views true, portrait gives portraitListColumns and landscape gives
                    // landscapeListColumns; with views false the grid has one column and acts as a
                    // plain list.
                    val columns = when {
                        views && isPortrait -> resources.getInteger(R.integer.portraitListColumns)
                        views -> resources.getInteger(R.integer.landscapeListColumns)
                        else -> 1
                    }

                    binding.gridView.layoutManager = GridLayoutManager(context, columns)
                    // Walks backwards so each removal does not shift the indexes still to be
                    // visited; dropping earlier SpaceItemDecorations keeps repeated views
                    // emissions from stacking their spacing.
                    for (i in binding.gridView.itemDecorationCount - 1 downTo 0) {
                        if (binding.gridView.getItemDecorationAt(i) is SpaceItemDecoration) {
                            binding.gridView.removeItemDecorationAt(i)
                        }
                    }
                    binding.gridView.addItemDecoration(
                        SpaceItemDecoration(
                            listItemSpacing = resources.getDimensionPixelSize(R.dimen.cardListItemSpacing),
                            columns = columns,
                            alwaysAddTopSpace = true
                        )
                    )

                    // A fresh adapter is built on every views emission; its follow-click callback
                    // runs onFollowChannelClick inside lifecycleScope.
                    val adapter = ChannelPickerListAdapter(
                        emptyView = binding.emptyText,
                        editMode = viewModel.editModeAlias,
                        views = viewModel.views,
                        isFollowConfigMode = viewModel.isFollowConfigMode,
                        managedConfig = viewModel.getManagedConfig(),
                        viewLifecycleOwner = viewLifecycleOwner
                    ) { channelId: Long, isFollowing: Boolean ->
                        lifecycleScope.launch {
                            viewModel.onFollowChannelClick(channelId, isFollowing)
                        }
                    }

                    // Only inserts, removals and moves recompute the edit control from the
                    // adapter's current item count; other notifications such as item changes leave
                    // it as it is.
                    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                        override fun onItemRangeInserted(
                            positionStart: Int,
                            itemCount: Int
                        ) {
                            updateEditButtonState(adapter.itemCount)
                        }

                        override fun onItemRangeRemoved(
                            positionStart: Int,
                            itemCount: Int
                        ) {
                            updateEditButtonState(adapter.itemCount)
                        }

                        override fun onItemRangeMoved(
                            fromPosition: Int,
                            toPosition: Int,
                            itemCount: Int
                        ) {

                            updateEditButtonState(adapter.itemCount)
                        }
                    })

                    binding.gridView.adapter = adapter
                    this@ChannelListFragment.adapter.value.attachToRecyclerView(binding.gridView)

                    adapter.submitList(viewModel.source.dataSource.filteredFollowing)
                }
            }
        }

        return binding.root
    }

    /**
     * With 0 items the control is Hidden whatever the edit mode; with 3 items and edit mode true
     * it is Editing; with 3 items and edit mode false or unset it is Enabled.
     */
    private fun updateEditButtonState(itemCount: Int) {
        if (itemCount == 0) {
            viewModel.putEditControlState(EditControlState.Hidden)
        } else if (viewModel.editModeAlias.getValue() == true
        ) {
            viewModel.putEditControlState(EditControlState.Editing)
        } else {
            viewModel.putEditControlState(EditControlState.Enabled)
        }
    }

    /**
     * Gives the same three states as updateEditButtonState, but judges emptiness from the
     * followedChannels store rather than the adapter's count.
     */
    private fun setEditButtonState(enable: Boolean) {
        val isNotEmpty = viewModel.followedChannels.store.getValue().isNotEmpty()
        if (enable && isNotEmpty) {
            viewModel.putEditControlState(EditControlState.Editing)
        } else if (isNotEmpty) {
            viewModel.putEditControlState(EditControlState.Enabled)
        } else {
            viewModel.putEditControlState(EditControlState.Hidden)
        }
    }
}
