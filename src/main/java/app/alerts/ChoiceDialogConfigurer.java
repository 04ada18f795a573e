/*
 * Builder callback for a cancelable list dialog. The menu options become items wired to the
 * caller's listener, and a cancel button only dismisses.
 */
package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ChoiceDialogConfigurer extends Lambda implements Function1 {

  public final DialogInterface.OnClickListener listener;
  public final AlertMenuParams menuParams;

  public ChoiceDialogConfigurer(AlertMenuParams menuParams, DialogInterface.OnClickListener onOptionSelected) {
    super(1);
    this.menuParams = menuParams;
    this.listener = onOptionSelected;
  }

  @Override
  public final Object invoke(Object obj) {
    AlertDialog.Builder builder = (AlertDialog.Builder) obj;
    Intrinsics.g(builder, "$this$showAlertDialog");
    // Unlike AlertDialogConfigurer, this dialog closes on back press or an outside touch.
    builder.setCancelable(true);
    AlertMenuParams params = this.menuParams;
    builder.setTitle(params.title);
    // Android passes the tapped item's position as which, so the listener sees 0 for the first
    // option.
    builder.setItems((CharSequence[]) params.options, this.listener);
    builder.setNegativeButton(params.cancelLabel,
        DismissListener.DISMISS);
    return Unit.INSTANCE;
  }
}
