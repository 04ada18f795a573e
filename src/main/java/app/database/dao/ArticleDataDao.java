package app.database.dao;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Suspend-style DAO seen from Java. Each method takes its continuation last and returns its result
 * as Object.
 */
public interface ArticleDataDao {

  Object saveAll(final ArrayList list, final ArticleDataContinuation continuation);

  Object getAll(final ArticleDataContinuation continuation);

  Object deleteAll(final List list, final ArticleDataContinuation continuation);

  /**
   * The list of strings arrives through the continuation.
   */
  Object getStringsByKey(long articleId, final String key,
      final Continuation<? super List<String>> continuation);
}
