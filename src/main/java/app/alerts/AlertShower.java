/*
 * ActivityReadyCallback that shows a confirm dialog from AlertParams on the given activity and
 * leaves builder setup to AlertDialogConfigurer.
 */
package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class AlertShower implements ActivityReadyCallback {

  public final boolean cancelable;
  public final DialogInterface.OnClickListener listener;
  public final AlertParams params;

  public AlertShower(DialogInterface.OnClickListener onClickListener, AlertParams params, boolean z) {
    this.params = params;
    this.listener = onClickListener;
    this.cancelable = z;
  }

  @Override
  public final void onActivityReady(CoreActivity activity) {
    AlertParams params = this.params;
    DialogInterface.OnClickListener listener = this.listener;
    boolean cancelable = this.cancelable;
    AlertDialogConfigurer configurer = new AlertDialogConfigurer(listener, params, cancelable);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Setup must run on the builder before create(), which builds the dialog from whatever was
    // set. Each call makes a fresh builder on the given activity.
    configurer.invoke(builder);
    builder.create().show();
  }
}
