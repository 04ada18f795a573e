package app.articleinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.articleinfo.ArticleInfoClient", f = "ArticleInfoClient.kt", l = {34}, m = "loadPelveLin")
public final class LoadPelveLinContinuation extends ContinuationImpl {
    public Object result;
    public int stateIndex;
    public final ArticleInfoClient client;

    public LoadPelveLinContinuation(ArticleInfoClient articleInfoClient, Continuation<? super LoadPelveLinContinuation> continuation) {
        super((Continuation) continuation);
        this.client = articleInfoClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadPelveLin that this call is a resume. It then picks up
        // the stored result instead of starting anew.
        this.stateIndex |= Integer.MIN_VALUE;
        return client.loadPelveLin(null, 0, this);
    }
}
