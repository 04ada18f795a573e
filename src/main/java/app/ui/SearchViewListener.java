package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.renmetix.androidcore.CoreActivity;

/**
 * Once the activity is ready, opens the keyboard on the search view that has just been focused.
 */
public final class SearchViewListener implements ActivityReadyCallback {
    public final SearchView searchView;

    public SearchViewListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onActivityReady(CoreActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view is the search view's text field.
        View focused = this.searchView.findFocus();
        inputMethodManager.showSoftInput(focused != null ? focused : this.searchView, InputMethodManager.SHOW_IMPLICIT);
    }
}
