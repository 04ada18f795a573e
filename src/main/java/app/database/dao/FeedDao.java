package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import app.article.Source;
import app.comments2.LatestCommentsRefreshCoroutine;
import app.conf.RefreshStoreCoroutine;
import app.search.filter.FilterableChannelsFetcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each method is a Kotlin suspend function seen from Java. It takes the caller's continuation and
 * returns either the result or the suspension marker, so the Object return cannot be cast to the
 * result without checking.
 */
public interface FeedDao {
   Object deleteAll(Continuation continuation);

   Object deleteById(long id, ContinuationImpl continuation);

   Object findByIdAndKind(long id, String kind, FilterableChannelsFetcher continuation);

   Object findByKind(long id, String kind, Continuation<? super List<Source>> continuation);

   Object findByTypeAndKind(long id, String type, String kind, Continuation<? super List<Source>> continuation);

   Object getAll(Continuation<? super List<Source>> continuation);

   Object getById(long id, LatestCommentsRefreshCoroutine continuation);

   Object insertCollections(List<Source> collections, Continuation<? super Unit> continuation);

   Object replaceCollections(ArrayList collections, Continuation continuation);

   Object updateCollections(List collections, RefreshStoreCoroutine continuation);

   Object updateRawType(long id, String rawType, UpdateRawTypeContinuation continuation);
}
