/*
 * Content check for media pages that returns true for any two non-null items.
 */
package com.renmetix.androidcore.content.mediaviewer;

import app.mediapager.MediaPageItem;

import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaViewerContentComparator extends Lambda implements Function2 {
    public static final MediaViewerContentComparator INSTANCE = new MediaViewerContentComparator();

    public MediaViewerContentComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaPageItem mediaPageItem = (MediaPageItem) obj;
        MediaPageItem mediaPageItem2 = (MediaPageItem) obj2;
        Intrinsics.g(mediaPageItem, "oldItem");
        Intrinsics.g(mediaPageItem2, "newItem");
        // The items are never inspected, so once MediaViewerItemIdComparator matches two pages,
        // they are reported as unchanged even if other fields differ.
        return Boolean.TRUE;
    }
}
