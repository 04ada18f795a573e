/*
 * Maps a media page to its view type, the layoutRes field boxed as an Integer, as registered
 * through setItemViewType in MediaViewerAdapterConfigurator.
 */
package com.renmetix.androidcore.content.mediaviewer;

import app.mediapager.MediaPageItem;

import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaViewerItemIdSelector extends Lambda implements Function1 {
    public static final MediaViewerItemIdSelector INSTANCE = new MediaViewerItemIdSelector();

    public MediaViewerItemIdSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MediaPageItem mediaPageItem = (MediaPageItem) obj;
        Intrinsics.d(mediaPageItem);
        // Pages with equal layoutRes share one view type.
        return Integer.valueOf(mediaPageItem.layoutRes);
    }
}
