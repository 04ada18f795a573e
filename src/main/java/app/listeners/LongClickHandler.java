package app.listeners;

import android.view.View;

/**
 * The long-click action a DebouncingLongClickListener runs once per debounce window.
 */
public interface LongClickHandler extends View.OnLongClickListener {
}
