// The app's debounce reset (merged R8 lambda): clears the view's debouncing tag (id debouncing_toggle) so that it takes clicks again.
package androidx.appcompat.widget;

import android.view.View;

public final class s1_2 implements Runnable {
    private final View view;

    public s1_2(int classId, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The id is looked up by name: the app's R does not list it while the app's resources are missing.
        int debouncingToggle = view.getResources().getIdentifier("debouncing_toggle", "id", view.getContext().getPackageName());
        if (debouncingToggle != 0) view.setTag(debouncingToggle, Boolean.FALSE);
    }
}
