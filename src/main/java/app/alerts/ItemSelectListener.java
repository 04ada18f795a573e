/*
 * Click listener that uses which as an index into spec.buttons and hands that button to the
 * handler. Tapping the third list item gives which 2 and buttons.get(2), so the list order must
 * match the shown items.
 */
package app.alerts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import kotlin.Unit;

public final class ItemSelectListener implements DialogInterface.OnClickListener {
  public final Function1<AlertButton, Unit> handler;
  public final AlertSpec spec;

  public ItemSelectListener(Function1<? super AlertButton, Unit> handler, AlertSpec spec) {
    this.handler = (Function1<AlertButton, Unit>) handler;
    this.spec = spec;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int handler) {
    Intrinsics.g(dialogInterface, "$noName_0");
    this.handler.invoke(this.spec.buttons.get(handler));
  }
}
