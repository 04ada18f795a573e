/*
 * Builder callback that fills an AlertDialog.Builder from AlertParams and wires the caller's
 * listener to the confirm button and to the optional cancel button.
 */
package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlertDialogConfigurer extends Lambda implements Function1 {

  public final boolean cancelable;
  public final DialogInterface.OnClickListener listener;
  public final AlertParams params;

  public AlertDialogConfigurer(DialogInterface.OnClickListener onClickListener, AlertParams params, boolean z) {
    super(1);
    this.params = params;
    this.listener = onClickListener;
    this.cancelable = z;
  }

  @Override
  public final Object invoke(Object obj) {
    AlertDialog.Builder builder = (AlertDialog.Builder) obj;
    Intrinsics.g(builder, "$this$showAlertDialog");
    // Back press and outside touch never close this dialog. The cancelable field only decides,
    // below, whether a cancel click reaches the listener.
    builder.setCancelable(false);
    AlertParams params = this.params;
    builder.setTitle(params.title);
    builder.setMessage(params.message);
    String str = params.confirm;
    // Confirm dismisses the dialog, then calls the listener with which set to 1.
    DismissThenListener confirmListener = new DismissThenListener(this.listener);
    builder.setPositiveButton(str, confirmListener);
    String str2 = params.cancel;
    // With no cancel label, no negative button is added. With cancelable false, as AlertDialogs
    // passes, a cancel click only dismisses.
    if (str2 != null) {
      ConditionalDismissListener cancelListener = new ConditionalDismissListener(this.cancelable, this.listener);
      builder.setNegativeButton(str2, cancelListener);
    }
    return Unit.INSTANCE;
  }
}
