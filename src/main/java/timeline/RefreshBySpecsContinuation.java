package timeline;

import com.renmetix.androidcore.engine.timeline.json.Article;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Carries the state of a suspended TimelineClient call: the client, a second client reference in
 * specsOwner, the list of specs, an iterator with the current article, and a collection of
 * articles. Resuming through invokeSuspend stores the delivered value in result and re-enters
 * TimelineClient.saveArticles with this continuation.
 */
@DebugMetadata(c = "com.renmetix.androidcore.engine.timeline.TimelineClient", f = "TimelineClient.kt", l = {229, 231, 333, 341, 350, 351}, m = "refreshBySpecs")
public final class RefreshBySpecsContinuation extends ContinuationImpl {
    public Article article;
    public Collection articles;
    public final TimelineClient client;
    public Iterator iterator;
    public int label;
    public Object result;
    public TimelineClient specsOwner;
    public List specs;

    public RefreshBySpecsContinuation(TimelineClient timelineClient, Continuation<? super RefreshBySpecsContinuation> continuation) {
        super((Continuation) continuation);
        this.client = timelineClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TimelineClient.saveArticles(this.client, null, this);
    }
}
