/*
 * Item decoration that gives every item 42 dp of spacing on both the left and the right, converted
 * to pixels for each view; top and bottom offsets stay unchanged.
 */
package app.articles2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public HorizontalSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.left = CommonUtils.dpToPx(view, 42);
        outRect.right = CommonUtils.dpToPx(view, 42);
    }
}
