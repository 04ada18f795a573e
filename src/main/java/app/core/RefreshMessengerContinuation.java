/*
 * Saved state of CoreApplicationModel.syncOutbox while it is suspended. label holds the resume
 * point, L$0 the model, and result the value the awaited call returned; invokeSuspend hands this
 * object back to syncOutbox.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.renmetix.androidcore.CoreApplicationModel",
   f = "CoreApplicationModel.kt",
   l = {447, 448},
   m = "refreshMessengerIfNeeded"
)
public final class RefreshMessengerContinuation extends ContinuationImpl {
   public CoreApplicationModel L$0;
   public Object result;
   public int label;
   public final CoreApplicationModel appModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags the continuation as resumed for the state machine
      this.label |= Integer.MIN_VALUE;
      return CoreApplicationModel.syncOutbox(this.appModel, this);
   }

   public RefreshMessengerContinuation(CoreApplicationModel appModel, Continuation<? super RefreshMessengerContinuation> continuation) {
      super((Continuation) continuation);
      this.appModel = appModel;
   }
}
