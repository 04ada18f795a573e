package app.channel.store;

import app.channel.CollectionProfiles;

import java.util.List;

/**
 * Every method takes a continuation as its last argument and returns Object. The collectionId
 * parameters are nullable Longs.
 */
public interface CollectionProfileDao {
  Object insert(CollectionProfiles collectionProfiles, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

  Object insertAll(List<CollectionProfiles> collectionProfiles,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

  /**
   * Returns the profileId values stored for one collection.
   */
  Object getProfileIds(Long collectionId, kotlin.coroutines.Continuation<? super List<String>> $completion);

  Object deleteProfiles(Long collectionId, List<String> profileIds,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

  Object deleteExcept(Long collectionId, List<String> profileIds,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

  Object delete(CollectionProfiles profile, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
