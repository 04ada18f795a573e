/*
 * Keeps the toggle's left compound drawable in step with its checked state, showing checkedIcon
 * when checked and uncheckedIcon otherwise; a null checkedIcon leaves no left drawable.
 */
package ui.chip;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final IconToggleButton owner;
  public CheckChangeListener(IconToggleButton owner) {
    this.owner = owner;
  }
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    final IconToggleButton t = owner;
    final Drawable icon = isChecked? t.checkedIcon: t.uncheckedIcon;
    t.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
  }
}
