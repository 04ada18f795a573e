/*
 * One click listener serves two behaviours, chosen by kind. NAVIGATE_UP (0) treats widget as a
 * Toolbar and payload as a NavController, hides the hosting activity's soft keyboard, then
 * navigates up. Any other kind treats payload as a click listener and drops clicks that come
 * within 200 ms of an accepted one. The debounce state lives in the view's tag under
 * debouncing_toggle, so every listener of this class on that view shares it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import app.util3.CommonUtils
import com.renmetix.afklmeventapp.R
import androidx.navigation.NavController as i_2

class DebouncedClickListener(
    private val kind: Int,
    private val widget: View,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            NAVIGATE_UP -> {
                // For kind 0 these casts throw ClassCastException unless widget is a Toolbar and
                // payload a NavController.
                val target: Toolbar = widget as Toolbar
                val navigationController: i_2 = payload as i_2
                val activity = CommonUtils.findComponentActivity(target)
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Hide keyboard
                inputMethodManager.hideSoftInputFromWindow(
                    (activity.currentFocus)?.windowToken, 0
                )
                //Navigate up
                navigationController.navigateUp()
            }
            else -> {
                val target = widget
                val listener = payload as View.OnClickListener
                // A missing tag reads as false, so the first click on a new view gets through.
                val previousClickBlocked = target.getTag(R.id.debouncing_toggle) as? Boolean ?: false
                val areClicksNotBlocked = previousClickBlocked == false
                if (areClicksNotBlocked) {
                    // The tag is set before the listener runs, so a click raised during that call
                    // is dropped. With clicks at 0, 150 and 250 ms, the one at 150 ms is ignored.
                    target.setTag(R.id.debouncing_toggle, true)
                    listener.onClick(target)
                    /*Unblocks clicks after a 200ms interval*/
                    target.postDelayed({ target.setTag(R.id.debouncing_toggle, false) }, 200)
                }
            }
        }
    }

    companion object {
        val NAVIGATE_UP = 0
    }
}
