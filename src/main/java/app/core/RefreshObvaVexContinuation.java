/*
 * Saved state of CoreApplicationModel.syncInboxAndProfiles while it is suspended. Besides label
 * and result, it keeps the locals that must survive each pause: finder, the iterator and
 * currentPerson hold loop progress, and state and item hold other values in use. invokeSuspend
 * hands this object back so the sync resumes where it stopped.
 */
package app.core;

import app.article.Channel;
import app.bookmarks.ObvaVexConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(
   c = "com.renmetix.androidcore.CoreApplicationModel",
   f = "CoreApplicationModel.kt",
   l = {513, 516, 527, 534, 537, 544, 548, 549, 561, 561},
   m = "refreshObvaVexIfNeeded"
)
public final class RefreshObvaVexContinuation extends ContinuationImpl {
   public Object state;
   public Object item;
   public Object result;
   public int label;
   public ObvaVexConfiguration finder;
   public Iterator iterator;
   public Channel currentPerson;
   public final CoreApplicationModel appModel;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags the continuation as resumed for the state machine
      this.label |= Integer.MIN_VALUE;
      return CoreApplicationModel.syncInboxAndProfiles(this.appModel, this);
   }

   public RefreshObvaVexContinuation(CoreApplicationModel appModel, Continuation<? super RefreshObvaVexContinuation> continuation) {
      super((Continuation) continuation);
      this.appModel = appModel;
   }
}
