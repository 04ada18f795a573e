/*
 * Continuation for ReporterWorker.uploadVideo. The fields L$0 to L$4 give uploadVideo slots to
 * save state in across its suspension points and read back on resumption; this class itself only
 * fills result and label. Resuming re-enters uploadVideo with this object as the continuation and
 * null for the other arguments.
 */
package reporter2;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.workers.ReporterWorker", f = "ReporterWorker.kt", l = {265, 274}, m = "uploadVideo")
public final class ReporterUploadVideoContinuation extends ContinuationImpl {
    public ReporterWorker L$0;
    public Object L$1;
    public ObjectRef L$2;
    public String L$3;
    public ObjectRef L$4;
    public Object result;
    public int label;
    public final ReporterWorker this$0;

    public ReporterUploadVideoContinuation(ReporterWorker reporterWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = reporterWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadVideo(null, null, this);
    }
}
