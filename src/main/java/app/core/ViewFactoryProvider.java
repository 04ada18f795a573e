/*
 * Creates a new LoginRetrier around the model's authManager each time it is invoked; nothing is
 * cached here.
 */
package app.core;

import app.tokenrefresh.LoginRetrier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewFactoryProvider extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      return new LoginRetrier(this.appModel.authManager);
   }

   public ViewFactoryProvider(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
