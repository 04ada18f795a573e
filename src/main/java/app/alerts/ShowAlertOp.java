/*
 * ActivityReadyCallback that shows a dialog for an AlertSpec. AlertSpecDialogConfigurer receives
 * the spec, the Translator and the handler and fills a fresh builder on the given activity, then
 * the dialog is created and shown. The constructor takes the handler as an AlertShowOp but stores
 * it as a plain Function1.
 */
package app.alerts;

import androidx.appcompat.app.AlertDialog;

import com.renmetix.androidcore.CoreActivity;

import app.strings.Translator;

import app.ui.ActivityReadyCallback;

import kotlin.jvm.functions.Function1;

public final class ShowAlertOp implements ActivityReadyCallback {

  public final AlertSpec params;
  public final Translator localize;
  public final Function1 onClick;

  public ShowAlertOp(AlertSpec params, Translator localize, AlertShowOp onClick) {
    this.params = params;
    this.localize = localize;
    this.onClick = onClick;
  }

  @Override
  public final void onActivityReady(CoreActivity activity) {
    AlertSpec spec = this.params;
    Translator localize = this.localize;
    Function1 handler = this.onClick;
    AlertSpecDialogConfigurer configurer = new AlertSpecDialogConfigurer(spec, localize, handler);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    configurer.invoke(builder);
    builder.create().show();
  }
}
