/*
 * Saved state of CoreApplicationModel.refreshAfterLogin while it is suspended. label holds the
 * resume point, L$0 a saved local, and result the value the awaited call produced; invokeSuspend
 * re-enters refreshAfterLogin with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.renmetix.androidcore.CoreApplicationModel",
   f = "CoreApplicationModel.kt",
   l = {680, 690, 691},
   m = "presentInitialLoginScreenIfNeeded"
)
public final class PresentLoginScreenContinuation extends ContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final CoreApplicationModel appModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags the continuation as resumed for the state machine
      this.label |= Integer.MIN_VALUE;
      return CoreApplicationModel.refreshAfterLogin(this.appModel, this);
   }

   public PresentLoginScreenContinuation(CoreApplicationModel appModel, Continuation<? super PresentLoginScreenContinuation> continuation) {
      super((Continuation) continuation);
      this.appModel = appModel;
   }
}
