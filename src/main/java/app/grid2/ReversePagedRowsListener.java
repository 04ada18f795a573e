package app.grid2;

import android.view.View;

import ci.i_2;

import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.ReversePagedRowsView;

/**
 * A layout listener for the reverse paged rows view that scrolls it when the
 * view's height shrinks while its width stays the same
 */
public final class ReversePagedRowsListener implements View.OnLayoutChangeListener {

    /**
     * Creates the listener for the given view
     *
     * @param rowsView the ReversePagedRowsView that this listener is listening to
     */
    public ReversePagedRowsListener(ReversePagedRowsView rowsView) {
        this.rowsView = rowsView;
    }

    /** The view that this listener is listening to */
    public final ReversePagedRowsView rowsView;

    /**
     * Called when the bounds of the layout change; scrolls the view when
     * its bottom moved up and its right edge did not move
     *
     * @param view the associated layout
     * @param left the left position of the layout
     * @param top the top position of the layout
     * @param right the right position of the layout
     * @param bottom the bottom position of the layout
     * @param oldLeft the old left position of the layout
     * @param oldTop the old top position of the layout
     * @param oldRight the old right position of the layout
     * @param oldBottom the old bottom position of the layout
     */
    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        // The field is widened to PagedGridView, whose scrollToTopDelayed is used below.
        final PagedGridView pagedRowsView = this.rowsView;

        i_2.g(pagedRowsView, "this$0");

        // Only a shrinking height with an unchanged right edge triggers the scroll, e.g. bottom
        // 800 to 500 while right stays 1080; any change of the right edge is ignored.
        if (bottom < oldBottom && oldRight == right) {
            pagedRowsView.scrollToTopDelayed();
        }
    }
}
