/*
 * Bridges a login-result callback to a suspended coroutine. The first result removes this callback
 * from the model's loginCallbacks and resumes the continuation with the boolean.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ListenerResumeCallback implements CoreApplicationModel.LoginCallback {
   public final CoreApplicationModel appModel;
   public final Continuation continuation;

   @Override
   public final void onLoginResult(boolean isLoggedIn) {
      this.appModel.loginCallbacks.remove(this);
      this.continuation.resumeWith(isLoggedIn);
   }

   public ListenerResumeCallback(CoreApplicationModel appModel, SafeContinuation continuation) {
      this.appModel = appModel;
      this.continuation = continuation;
   }
}
