package app.channel.store;

import app.channel.CollectionProfiles;

import java.util.List;

/**
 * Every method takes a continuation as its last argument and returns Object. The collectionId
 * parameters are nullable Longs.
 */
public interface CollectionProfileDao {
  Object insert(CollectionProfiles collectionProfiles, uh.d_2<? super qh.o> $completion);

  Object insertAll(List<CollectionProfiles> collectionProfiles,
      uh.d_2<? super qh.o> $completion);

  /**
   * Returns the profileId values stored for one collection.
   */
  Object getProfileIds(Long collectionId, uh.d_2<? super List<String>> $completion);

  Object deleteProfiles(Long collectionId, List<String> profileIds,
      uh.d_2<? super qh.o> $completion);

  Object deleteExcept(Long collectionId, List<String> profileIds,
      uh.d_2<? super qh.o> $completion);

  Object delete(CollectionProfiles profile, uh.d_2<? super qh.o> $completion);
}
