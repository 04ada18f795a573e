/*
 * Feeds every touch event on a view to gestureDetector, through detector.a.a.onTouchEvent.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

//====================================================================
public final class GestureTouchListener implements View.OnTouchListener {
//--------------------------------------------------------------------

    public final l0.e_2 gestureDetector;
//----------
    public GestureTouchListener(l0.e_2 gestureDetector) {
        super();
        this.gestureDetector = gestureDetector;
    }
//------------------------------
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        l0.e_2 detector = this.gestureDetector;
        ci.i_2.g(detector, "$gestureDetector");
        detector.a.a.onTouchEvent(event);
        // Returns false, so the event is not consumed and the view's own touch handling still
        // runs.
        return false;
    }
//------------------------------
}
