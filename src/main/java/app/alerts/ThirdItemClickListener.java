package app.alerts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import kotlin.Unit;

public final class ThirdItemClickListener implements DialogInterface.OnClickListener {
  public final Function1<AlertButton, Unit> handler;
  public final AlertSpec spec;

  public ThirdItemClickListener(Function1<? super AlertButton, Unit> handler, AlertSpec spec) {
    this.handler = (Function1<AlertButton, Unit>) handler;
    this.spec = spec;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int handler) {
    Intrinsics.g(dialogInterface, "$noName_0");
    // Ignores the clicked index and always reports button 2, so spec.buttons needs at least three
    // entries.
    this.handler.invoke(this.spec.buttons.get(2));
  }
}
