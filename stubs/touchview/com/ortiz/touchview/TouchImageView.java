// Stand-in for Mike Ortiz's TouchImageView (com.ortiz.touchview), which no registry here serves: an ImageView the
// user can pinch to zoom (1x to 4x, about the pinch's focus) and drag while zoomed; a double tap returns to 1x and
// a single tap is a click. As in the library, a touch listener set on the view is told of every event after the
// view's own handling, and canScrollHorizontally says whether the zoomed image can still pan that way.
// Only what the app uses: the layout constructors, setOnTouchListener, canScrollHorizontally.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4.0f;

    private final Matrix zoomMatrix = new Matrix();
    private float zoom = 1.0f;
    private View.OnTouchListener userTouchListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1.0f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                zoomMatrix.postScale(target / zoom, target / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = target;
                applyZoom();
                return true;
            }
        });
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom <= 1.0f) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 1.0f;
                applyZoom();
                return true;
            }
        });
        super.setOnTouchListener((view, event) -> {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            if (userTouchListener != null) {
                userTouchListener.onTouch(view, event);
            }
            return true;
        });
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.userTouchListener = listener;
    }

    /** The current zoom, 1 when the image shows whole. */
    public float getCurrentZoom() {
        return zoom;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (zoom <= 1.0f || getDrawable() == null) {
            return false;
        }
        RectF shown = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        return direction < 0 ? shown.left < getPaddingLeft() : shown.right > getWidth() - getPaddingRight();
    }

    private void applyZoom() {
        if (zoom <= 1.0f) {
            zoom = 1.0f;
            zoomMatrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The zoom works on the fitted image: the fit-centre matrix first, then the user's scale and pan.
        Matrix matrix = new Matrix();
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF target = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(zoomMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
