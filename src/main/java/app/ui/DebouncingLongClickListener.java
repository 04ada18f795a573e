/*
 * Wraps a long-click listener so that repeated long clicks on one view are ignored while a Boolean
 * tag on that view is true.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.s1_2;

import app.listeners.LongClickHandler;

import com.renmetix.afklmeventapp.R;

public final class DebouncingLongClickListener implements View.OnLongClickListener {

    public final View view;
    public final View.OnLongClickListener listener;

    public DebouncingLongClickListener(View view, LongClickHandler listener) {
        this.view = view;
        this.listener = listener;
    }

    private static final int CLICK_DEBOUNCE_TOKEN = R.id.debouncing_toggle;

    @Override
    public final boolean onLongClick(View v) {
        View view = this.view;
        View.OnLongClickListener listener = this.listener;
        ci.i_2.g(view, "$view");
        ci.i_2.g(listener, "$listener");
        // Only a Boolean true tag blocks the click. A missing or non-Boolean tag lets it through,
        // and the tag is then set before the listener runs.
        Object tag = view.getTag(CLICK_DEBOUNCE_TOKEN);
        Boolean debounceToggle = tag instanceof Boolean ? (Boolean)tag : null;
        if (debounceToggle == null || !(debounceToggle)) {
            view.setTag(CLICK_DEBOUNCE_TOKEN, true);
            listener.onLongClick(view);
            // A runnable built from s1_2 and the view is posted to run 200 ms later.
            view.postDelayed(new s1_2(3, view), 200L);
        }

        // Blocked clicks are also reported as handled.
        return true;
    }

}
