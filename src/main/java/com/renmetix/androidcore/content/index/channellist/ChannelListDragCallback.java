/*
 * Lets the user reorder the channel list by dragging, with no swipe action. While an item is
 * dragged its row is dimmed to half opacity, and clearView restores it. Each move step reorders a
 * copy of the view model's channel items and passes it, with the list holder, to a1_2.i.
 */
package com.renmetix.androidcore.content.index.channellist;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.channellist.ChannelListViewModel;
import app.grid2.CellItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import ci.Intrinsics;

public final class ChannelListDragCallback extends ItemTouchHelper.SimpleCallback {

    public final ChannelListFragment channelListFragment;

    public ChannelListDragCallback(ChannelListFragment channelListFragment) {
        // drag: UP | DOWN | START | END; no swipe
        super(51, 0);
        this.channelListFragment = channelListFragment;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.g(recyclerView, "recyclerView");
        Intrinsics.g(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Runs when the interaction ends and undoes the 0.5 alpha set in onSelectedChanged.
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        View view = null;
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG, so the idle and swipe states leave the alpha
        // alone.
        if (actionState != 2) {
            return;
        }
        if (viewHolder != null) {
            view = viewHolder.itemView;
        }
        if (view != null) {
            view.setAlpha(0.5f);
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.g(recyclerView, "recyclerView");
        Intrinsics.g(viewHolder, "viewHolder");
        ChannelListViewModel channelListViewModel = channelListFragment.viewModel;
        if (channelListViewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        List<CellItem> list = channelListViewModel.getChannelItems().getValue();
        // With no list yet, nothing is reordered, but true is still returned.
        if (list != null) {
            // move the dragged item to the target position in a copy and publish it
            List<CellItem> reordered = CollectionsKt.toMutableList(list);
            // Example: [A, B, C, D] with from 0 and to 2 becomes [B, C, D] after the removal and
            // [B, C, A, D] after the insert, so the item lands exactly at the target index.
            CellItem item = reordered.get(from);
            reordered.remove(from);
            reordered.add(to, item);
            a1_2.i(channelListViewModel.getChannelItems(), reordered);
        }
        // Returning true tells ItemTouchHelper that the move took effect, so it goes on to call
        // onMoved.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.g(viewHolder, "viewHolder");
    }
}
