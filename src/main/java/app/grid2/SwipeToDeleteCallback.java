/*
 * Draws the swipe-to-delete background and trash icon behind a row swiped left, and forwards
 * finished swipes to the callback given at construction. The icon and background drawables are
 * built lazily from this object's fields on first draw. Rows tagged "swipeDisabled" are neither
 * drawn over, translated nor reported.
 */
package app.grid2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.theme2.Icon;

import bi.p_2;
import ci.i_2;

import n7.a0_2;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Swipe callback for rows swiped to the left: draws a colored background with a
 * trash icon behind the row and reports the swipe. Rows whose view is tagged
 * "swipeDisabled" are left alone.
 */
public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
    public final Icon swipeAction;
    public final Context context;
    public final int iconTint;
    public final int backgroundColor;
    /**
     * Receives the swiped view holder and the swipe direction once a swipe completes.
     */
    public final kotlin.jvm.functions.Function2<RecyclerView.ViewHolder, Integer, Unit> onSwiped;
    /** Lazily created icon drawable, may hold null */
    public final Lazy icon;
    /** Lazily created background drawable */
    public final Lazy background;

    public SwipeToDeleteCallback(Context context, int backgroundColor, kotlin.jvm.functions.Function2 onSwiped) {
        // No drag directions and only ItemTouchHelper.LEFT (value 4) as the swipe direction, so
        // rows cannot be reordered and only swipe left.
        super(0, 4);
        i_2.g(context, "context");
        this.swipeAction = Icon.TRASH;
        this.context = context;
        // As a color int, -1 is opaque white, the tint applied to the trash icon.
        this.iconTint = -1;
        this.backgroundColor = backgroundColor;
        this.onSwiped = onSwiped;
        // The icon is loaded and tinted only on its first getValue, which needs context to be
        // usable by then.
        this.icon = a0_2.d0(new IconDrawableLambda(this));
        this.background = a0_2.d0(new BackgroundColorLambda(this));
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        i_2.g(c, "c");
        i_2.g(recyclerView, "recyclerView");
        i_2.g(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        i_2.f(itemView, "viewHolder.itemView");
        if (!i_2.b(itemView.getTag(), "swipeDisabled")) {
            Drawable iconDrawable = (Drawable) icon.getValue();
            if (iconDrawable != null) {
                // The icon is vertically centered and keeps the same distance from the row's edge
                int iconMargin = (itemView.getHeight() - iconDrawable.getIntrinsicHeight()) / 2;
                // For a row 100 pixels high and a 24-pixel icon, the margin is 38 and the icon's
                // top sits 38 pixels below the row's top.
                int iconTop = (itemView.getHeight() - iconDrawable.getIntrinsicHeight()) / 2 + itemView.getTop();
                int iconBottom = iconDrawable.getIntrinsicHeight() + iconTop;
                ColorDrawable backgroundDrawable = (ColorDrawable) background.getValue();
                if (dX > 0.0F) {
                    iconDrawable.setBounds(itemView.getLeft() + iconMargin + iconDrawable.getIntrinsicWidth(), iconTop,
                            itemView.getLeft() + iconMargin, iconBottom);
                    backgroundDrawable.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX,
                            itemView.getBottom());
                } else if (!(dX < 0.0F)) {
                    // With no offset the background gets empty bounds, so nothing is painted
                    // behind the row.
                    backgroundDrawable.setBounds(0, 0, 0, 0);
                } else {
                    // For a right edge of 1080 and a margin of 38, the icon spans 1018 to 1042,
                    // pinned near the right edge.
                    iconDrawable.setBounds(itemView.getRight() - iconMargin - iconDrawable.getIntrinsicWidth(), iconTop,
                            itemView.getRight() - iconMargin, iconBottom);
                    // With dX of -200, the background fills from 880 to 1080, exactly the area the
                    // row has uncovered.
                    backgroundDrawable.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(),
                            itemView.getBottom());
                }
                // The background is drawn first so the icon appears on top of it.
                backgroundDrawable.draw(c);
                iconDrawable.draw(c);
            }
            // This call moves the row by dX; it also runs when the icon could not be loaded, so
            // the row still slides without a background.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        i_2.g(recyclerView, "recyclerView");
        i_2.g(viewHolder, "viewHolder");
        // Returning false rejects every move, matching the zero drag directions.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        i_2.g(viewHolder, "viewHolder");
        if (!i_2.b(viewHolder.itemView.getTag(), "swipeDisabled")) {
            this.onSwiped.invoke(viewHolder, direction);
        }
    }
}
