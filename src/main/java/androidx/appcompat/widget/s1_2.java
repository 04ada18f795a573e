// The app's debounce reset (merged R8 lambda): clears the view's debouncing tag (id debouncing_toggle) so that it takes clicks again.
package androidx.appcompat.widget;

import android.view.View;

import com.renmetix.afklmeventapp.R;

public final class s1_2 implements Runnable {
    private final View view;

    public s1_2(int classId, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setTag(R.id.debouncing_toggle, Boolean.FALSE);
    }
}
