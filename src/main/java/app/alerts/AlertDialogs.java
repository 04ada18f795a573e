/*
 * Entry points that pass ActivityReadyCallback objects to a1_2.i together with service.actions;
 * each callback builds either a confirm alert or a choice dialog.
 */
package app.alerts;

import android.content.DialogInterface;

import app.core.CoreLiveData;

import androidx.lifecycle.a1_2;

import ci.Intrinsics;

public final class AlertDialogs {

  public final CoreLiveData service;

  public static void showAlert(AlertDialogs alertService, AlertParams params, DialogInterface.OnClickListener onClickListener, int i) {
    // Bit 4 of i drops the listener: i = 4 or 6 gives null, i = 0 keeps it. cancelable is always
    // passed as false.
    DialogInterface.OnClickListener listener = (i & 4) != 0 ? null : onClickListener;
    Intrinsics.g(params, "params");
    a1_2.i(alertService.service.actions, new AlertShower(listener, params, false));
  }

  public final void showChoiceAlert(AlertMenuParams menuParams, DialogInterface.OnClickListener onOptionSelected) {
    a1_2.i(this.service.actions, new ShowAlertAction(menuParams, onOptionSelected));
  }

  public AlertDialogs(CoreLiveData service) {
    this.service = service;
  }
}
