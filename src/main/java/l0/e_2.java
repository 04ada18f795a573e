// androidx.core.view.GestureDetectorCompat (final in the library: held here; a.a stands for its inner detector).
package l0;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.core.view.GestureDetectorCompat;

public final class e_2 {
    private final GestureDetectorCompat detector;
    public final e_2 a = this;

    public e_2(Context context, GestureDetector.OnGestureListener listener) { this.detector = new GestureDetectorCompat(context, listener); }

    public final boolean onTouchEvent(MotionEvent event) { return detector.onTouchEvent(event); }
}
