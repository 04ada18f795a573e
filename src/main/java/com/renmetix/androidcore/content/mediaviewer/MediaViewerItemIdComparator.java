/*
 * Treats two media pages as the same item when their mediaItem values match through Intrinsics.b,
 * regardless of any other field.
 */
package com.renmetix.androidcore.content.mediaviewer;

import app.mediapager.MediaPageItem;

import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaViewerItemIdComparator extends Lambda implements Function2 {
    public static final MediaViewerItemIdComparator INSTANCE = new MediaViewerItemIdComparator();

    public MediaViewerItemIdComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaPageItem mediaPageItem = (MediaPageItem) obj;
        MediaPageItem mediaPageItem2 = (MediaPageItem) obj2;
        Intrinsics.g(mediaPageItem, "oldItem");
        Intrinsics.g(mediaPageItem2, "newItem");
        // Example: a page rebuilt around the same mediaItem matches its old entry. Since the
        // content comparator accepts every pair, no content change is reported for it.
        return Boolean.valueOf(Intrinsics.b(mediaPageItem.mediaItem, mediaPageItem2.mediaItem));
    }
}
