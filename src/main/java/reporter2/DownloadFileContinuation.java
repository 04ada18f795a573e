/*
 * Continuation that holds the resume value and label for FileDownloadWorker.doWork, and re-enters
 * doWork with itself when the suspended call completes.
 */
package reporter2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.workers.DownloadFileWorker", f = "DownloadFileWorker.kt", l = {32}, m = "doWork")
public final class DownloadFileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileDownloadWorker this$0;

    public DownloadFileContinuation(FileDownloadWorker downloadFileWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = downloadFileWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Only the continuation argument carries state; the other two arguments are passed as null
        // on resumption.
        return this.this$0.doWork(null, null, this);
    }
}
