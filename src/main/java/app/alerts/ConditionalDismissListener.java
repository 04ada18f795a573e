/*
 * Cancel-button listener that always dismisses the dialog. Only when its flag is true and a
 * delegate exists does it forward the click, with which fixed at 0 whichever button was pressed.
 */
package app.alerts;

import android.content.DialogInterface;

public final class ConditionalDismissListener implements DialogInterface.OnClickListener {
  public final boolean dismissOnConfirm;
  public final DialogInterface.OnClickListener delegate;

  public ConditionalDismissListener(boolean handler, DialogInterface.OnClickListener onClickListener) {
    this.dismissOnConfirm = handler;
    this.delegate = onClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int handler) {
    dialogInterface.dismiss();
    if (this.dismissOnConfirm && this.delegate != null) {
      this.delegate.onClick(dialogInterface, 0);
    }
  }
}
