package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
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
    AlertController.AlertParams dialogParams = builder.a;
    dialogParams.m = true;
    AlertMenuParams params = this.menuParams;
    dialogParams.d = params.title;
    // options must be a CharSequence array at runtime, or the cast throws ClassCastException.
    dialogParams.o = (CharSequence[]) params.options;
    dialogParams.q = this.listener;
    dialogParams.i = params.cancelLabel;
    // The cancel button uses the shared DISMISS listener, which only closes the dialog.
    dialogParams.j = DismissListener.DISMISS;
    return Unit.INSTANCE;
  }
}
