/*
 * Confirm-button listener that dismisses the dialog first, then calls the delegate, if any, with
 * which fixed at 1 whichever button was pressed. With a null delegate it only dismisses.
 */
package app.alerts;

import android.content.DialogInterface;

public final class DismissThenListener implements DialogInterface.OnClickListener {
  public final DialogInterface.OnClickListener delegate;

  public DismissThenListener(DialogInterface.OnClickListener onClickListener) {
    this.delegate = onClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int handler) {
    dialogInterface.dismiss();
    if (this.delegate != null) {
      this.delegate.onClick(dialogInterface, 1);
    }
  }
}
