/*
 * Mirrors a boolean flag onto the owner's mobile switch. Turning the flag off unchecks and
 * disables the switch and records whether that differs from its initial value. Turning it on only
 * re-enables the switch and leaves its checked state as it is.
 */
package app.table

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ToggleFlagListener(
        val owner: AppPreferencesTable
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Throws ClassCastException if the sender is null or not an ObservableBoolean.
        val flag = (sender as ObservableBoolean)

        val mobileSwitch = owner.mobileSwitch

        if (!flag.get()) {
            // switch off and note whether this differs from the initial value
            mobileSwitch.checked.set(false)
            mobileSwitch.changed = mobileSwitch.initialValue != mobileSwitch.checked.get()
        }
        mobileSwitch.enabled.set(flag.get())
    }
}
