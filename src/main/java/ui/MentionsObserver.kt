package ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.ActivityReadyCallback
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.renmetix.androidcore.CoreActivity

/**
 * Sent to the activity when the comment input takes the focus: opens the soft keyboard on it.
 */
class MentionsObserver(private val editText: MentionsEditText) : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
