package timeline;

import app.article.Article2;
import app.article.Channel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;

/**
 * Carries the state of a suspended TimelineClient call that walks bookmarks: the client and a copy
 * of that reference, the bookmarks channel, a collection of bookmarks, an iterator with the
 * current element and bookmark. Resuming through invokeSuspend stores the delivered value in
 * result and re-enters TimelineClient.filterBySource with this continuation.
 */
@DebugMetadata(c = "com.renmetix.androidcore.engine.timeline.TimelineClient", f = "TimelineClient.kt", l = {409, 416}, m = "updateAnyExistingBookmarks")
public final class UpdateAnyExistingBookmarksContinuation extends ContinuationImpl {
    public Article2 bookmark;
    public Collection bookmarkList;
    public Channel bookmarks;
    public final TimelineClient client;
    public TimelineClient clientCopy;
    public Object element;
    public Iterator iterator;
    public int label;
    public Object result;

    public UpdateAnyExistingBookmarksContinuation(TimelineClient timelineClient, Continuation<? super UpdateAnyExistingBookmarksContinuation> continuation) {
        super((Continuation) continuation);
        this.client = timelineClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TimelineClient.filterBySource(this.client, null, null, this);
    }
}
