/*
 * ActivityReadyCallback that shows a choice dialog on the given activity, as
 * AlertDialogs.showChoiceAlert requests. ChoiceDialogConfigurer fills a new builder with the menu
 * params and the option listener, then the dialog is created and shown.
 */
package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;

public final class ShowAlertAction implements ActivityReadyCallback {

  public final DialogInterface.OnClickListener listener;
  public final AlertMenuParams menuParams;

  public ShowAlertAction(AlertMenuParams menuParams, DialogInterface.OnClickListener onOptionSelected) {
    this.menuParams = menuParams;
    this.listener = onOptionSelected;
  }

  @Override
  public final void onActivityReady(CoreActivity activity) {
    ChoiceDialogConfigurer configurer = new ChoiceDialogConfigurer(this.menuParams, this.listener);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    configurer.invoke(builder);
    builder.create().show();
  }
}
