/*
 * Fills in a DiffConfig for the media viewer pages: an item binder tied to the media viewer
 * fragment, a view type taken from each page's layoutRes, identity by mediaItem, and a content
 * check that accepts every pair.
 */
package com.renmetix.androidcore.content.mediaviewer;

import app.ui.DiffConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaViewerAdapterConfigurator extends Lambda implements Function1 {

    public final MediaViewerFragment mediaViewerFragment;

    public MediaViewerAdapterConfigurator(MediaViewerFragment mediaViewerFragment) {
        super(1);
        this.mediaViewerFragment = mediaViewerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DiffConfig bindingRecyclerAdapter = (DiffConfig) obj;
        Intrinsics.g(bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        // The binder reads the fragment's viewModel when each item binds, not when this
        // configurator runs.
        bindingRecyclerAdapter.onBind = new MediaViewerItemBinder(mediaViewerFragment);
        bindingRecyclerAdapter.setItemViewType(MediaViewerItemIdSelector.INSTANCE);
        bindingRecyclerAdapter.setAreItemsTheSame(MediaViewerItemIdComparator.INSTANCE);
        bindingRecyclerAdapter.setAreContentsTheSame(MediaViewerContentComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
