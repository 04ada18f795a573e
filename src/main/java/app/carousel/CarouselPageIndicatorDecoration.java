/*
 * Item decoration that draws a page indicator in a strip along the bottom of a RecyclerView
 * carousel, as line segments when indicatorType is 2 and as circles otherwise. Each onDrawOver
 * first draws one inactive mark per item. It then draws an active mark at the first visible page,
 * shifted by how far that page has scrolled off. applyStyle copies colours, type and stroke
 * settings from a CarouselStyle into the fields and the shared Paint that onDrawOver reads.
 */
package app.carousel;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ci.i_2;

import kotlin.Unit;

public final class CarouselPageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public int activeColor;
    public float dotSize;
    public float dotSpacing;
    public final AccelerateDecelerateInterpolator interpolator;
    public int inactiveColor;
    /**
     * Height of the strip the indicator is centred in, measured up from the parent's bottom edge.
     */
    public final float indicatorSize;
    public int indicatorType;
    public Paint paint;
    public final Resources resources;
    public float strokeWidth;

    public CarouselPageIndicatorDecoration(Resources resources) {
        this.resources = resources;
        this.activeColor = -1;
        this.inactiveColor = 1728053247;
        this.indicatorType = 2;
        this.indicatorSize = dpToPx(36);
        this.strokeWidth = dpToPx(2);
        this.dotSize = dpToPx(8);
        this.dotSpacing = dpToPx(3);
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int index;
        float headX;
        i_2.g(canvas, "c");
        i_2.g(recyclerView, "parent");
        i_2.g(state, "state");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        i_2.d(adapter);
        int count = adapter.getItemCount();
        int lastIndex = count - 1;
        if (count <= 1) {
            return;
        }
        // Gaps exist only between marks, so n items need n - 1 spacings.
        float spacingTotal = Math.max(0, lastIndex) * this.dotSpacing;
        if (this.indicatorType == 2) {
            // Line segments stretch to fill the width less a 32dp margin, overwriting dotSize on
            // every draw; for example, width 1000px, density 1, 5 items and spacing 3 give (1000 -
            // 12 - 32) / 5 = 191.2.
            this.dotSize = ((recyclerView.getWidth() - spacingTotal) - dpToPx(32)) / count;
        }
        float totalWidth = (this.dotSize * count) + spacingTotal;
        float two = 2;
        // Centres the row: with the numbers above, totalWidth is 968, so startX is 16.
        float startX = (recyclerView.getWidth() - totalWidth) / two;
        float centerY = recyclerView.getHeight() - (this.indicatorSize / two);
        // Inactive indicators for every page
        this.paint.setColor(this.inactiveColor);
        float step = this.dotSize + this.dotSpacing;
        float x = startX;
        int drawn = 0;
        while (drawn < count) {
            drawn++;
            if (this.indicatorType == 2) {
                canvas.drawLine(x, centerY, x + this.dotSize, centerY, this.paint);
            } else {
                canvas.drawCircle(x, centerY, this.dotSize / two, this.paint);
            }
            x += step;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        i_2.d(layoutManager);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }
        View view = linearLayoutManager.findViewByPosition(position);
        i_2.d(view);
        // Eased fraction of the first visible page scrolled past the left edge; left -300 with
        // width 1000 gives 0.3 before easing.
        float interpolation = this.interpolator.getInterpolation(((float) (view.getLeft() * (-1))) / view.getWidth());
        boolean rtl = this.resources.getConfiguration().getLayoutDirection() == 1;
        if (rtl) {
            // In right-to-left layouts the active slot is mirrored, and it is clamped at 0 if the
            // position exceeds the last index.
            index = lastIndex - position;
            if (index < 0) {
                index = 0;
            }
        } else {
            index = position;
        }
        // Active indicator, shifted by the current scroll offset
        this.paint.setColor(this.activeColor);
        float dot = this.dotSize;
        float activeStep = dot + this.dotSpacing;
        if (!(interpolation == 0.0f)) {
            float dotX = (index * activeStep) + startX;
            // The active mark moves by the eased fraction of one mark's width, leftward in RTL and
            // rightward otherwise.
            float offset = dot * interpolation;
            if (rtl) {
                headX = dotX - offset;
            } else {
                headX = dotX + offset;
            }
            if (this.indicatorType == 2) {
                // The line runs from the moving head to its slot's right end, so in left-to-right
                // layouts it shrinks as the page scrolls away.
                canvas.drawLine(headX, centerY, dotX + dot, centerY, this.paint);
            } else {
                canvas.drawCircle(headX, centerY, dot / two, this.paint);
                Unit unit = Unit.INSTANCE;
            }
            // Only lines for a page before the last get a second segment, of length offset, at the
            // start of the next slot.
            if (this.indicatorType != 2 || index >= lastIndex) {
                return;
            }
            float nextX = dotX + activeStep;
            canvas.drawLine(nextX, centerY, offset + nextX, centerY, this.paint);
            return;
        }
        // No scroll offset: the active mark sits exactly on its slot.
        float dotX = (index * activeStep) + startX;
        if (this.indicatorType == 2) {
            canvas.drawLine(dotX, centerY, dotX + dot, centerY, this.paint);
        } else {
            canvas.drawCircle(dotX, centerY, dot / two, this.paint);
        }
    }

    public final float dpToPx(int i) {
        // Multiplies by display density; for example, 8dp at density 2.0 gives 16px.
        return this.resources.getDisplayMetrics().density * i;
    }

    public final void applyStyle(CarouselStyle carouselStyle) {
        i_2.g(carouselStyle, "carouselStyle");
        this.activeColor = carouselStyle.getThemeColor();
        Integer indicatorColor = carouselStyle.getIndicatorColor();
        if (indicatorColor != null) {
            // A null indicator colour keeps the current inactive colour.
            this.inactiveColor = indicatorColor.intValue();
        }
        int pageControlType = carouselStyle.getPageControlType();
        this.indicatorType = pageControlType;
        this.dotSpacing = dpToPx(8);
        // Lines use a 3dp stroke and dots a 2dp stroke; the new width goes to the shared Paint at
        // once.
        float dpToPx = dpToPx(pageControlType == 2 ? 3 : 2);
        this.strokeWidth = dpToPx;
        this.paint.setStrokeWidth(dpToPx);
        // Dots are filled as well as stroked; lines stay stroke-only.
        this.paint.setStyle(this.indicatorType == 2 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
    }
}
