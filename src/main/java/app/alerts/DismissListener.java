/*
 * Stateless listener that only dismisses the dialog; every caller shares the DISMISS instance.
 */
package app.alerts;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

  public static final DismissListener DISMISS = new DismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
