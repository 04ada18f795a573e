package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.renmetix.androidcore.CoreActivity

/**
 * Sent to the activity before a form is submitted: closes the soft keyboard and takes the focus
 * off the field being edited.
 */
class UiCommand : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
        val focused = activity.currentFocus ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
