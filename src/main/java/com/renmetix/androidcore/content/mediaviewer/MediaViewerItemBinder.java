/*
 * Binds one MediaPageItem into its data-binding layout, setting the item, the view model's
 * themeColorProvider and the MediaPagerViewModel itself as binding variables.
 */
package com.renmetix.androidcore.content.mediaviewer;

import androidx.databinding.ViewDataBinding;

import app.mediapager.MediaPageItem;
import app.mediapager.MediaPagerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaViewerItemBinder extends Lambda implements Function3 {

    public final MediaViewerFragment mediaViewerFragment;

    public MediaViewerItemBinder(MediaViewerFragment mediaViewerFragment) {
        super(3);
        this.mediaViewerFragment = mediaViewerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewDataBinding binding = (ViewDataBinding) obj;
        MediaPageItem item = (MediaPageItem) obj2;
        MediaPageItem mediaPageItem = (MediaPageItem) obj3;
        Intrinsics.g(binding, "binding");
        Intrinsics.g(item, "item");
        MediaViewerFragment mediaViewerFragment = this.mediaViewerFragment;
        mediaViewerFragment.getClass();
        // The same ids 1, 6 and 2 are used as in the quiz binder. setVariable returns false for an
        // id the layout lacks, so the value never reaches that layout.
        binding.setVariable(1, item);
        MediaPagerViewModel mediaPagerViewModel = mediaViewerFragment.viewModel;
        if (mediaPagerViewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        binding.setVariable(6, mediaPagerViewModel.themeColorProvider);
        MediaPagerViewModel mediaPagerViewModel2 = mediaViewerFragment.viewModel;
        if (mediaPagerViewModel2 != null) {
            binding.setVariable(2, mediaPagerViewModel2);
            return Unit.INSTANCE;
        }
        Intrinsics.n("viewModel");
        throw null;
    }
}
