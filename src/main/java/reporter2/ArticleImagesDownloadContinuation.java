/*
 * Continuation object that carries the resume state for ArticleImagesDownloadWorker.doWork. When
 * resumed, it records the incoming value, marks label and calls doWork again with itself as the
 * continuation.
 */
package reporter2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.workers.ArticleImagesDownloadWorker", f = "ArticleImagesDownloadWorker.kt", l = {27}, m = "doWork")
public final class ArticleImagesDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArticleImagesDownloadWorker this$0;

    public ArticleImagesDownloadContinuation(ArticleImagesDownloadWorker articleImagesDownloadWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = articleImagesDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label before re-entering doWork, which is how doWork can tell a
        // resumption through this object from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(null, null, null, this);
    }
}
