package app.database.dao;

import app.article.ContentNotificationEntity;
import app.notifications4.UnreadGroupContinuation;
import app.notifications5.LoadMissingContentContinuation;
import app.notifications5.StoreNotificationsContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Suspend functions seen from Java. Each takes its continuation last and returns Object: either
 * the result or the coroutine-suspended marker, with the result then delivered through the
 * continuation.
 */
public interface ContactDao2 {

  androidx.room.RoomTrackingLiveData observeConversation(final long conversationId);

  androidx.room.RoomTrackingLiveData observeMessages(final long conversationId);

  androidx.room.RoomTrackingLiveData observeAll();

  /**
   * The deletion result arrives as an Integer through the continuation.
   */
  Object deleteByIds(final List<Long> ids, final Continuation<? super Integer> $completion);

  Object insertConversations(final List<? extends ContentNotificationEntity> entities,
      final Continuation<? super Unit> $completion);

  Object getMissingContent(final LoadMissingContentContinuation $completion);

  Object insertMessages(final List partOfLoaded, final ContinuationImpl $completion);

  Object getProfile(long id, final UnreadGroupContinuation $completion);

  Object findProfile(long id, final UnreadGroupContinuation $completion);

  Object getStoredNotifications(final StoreNotificationsContinuation $completion);

  Object updateProfiles(final ArrayList profileUpdates, final Continuation $completion);

  androidx.room.RoomTrackingLiveData observeByIds(final List ids);

  androidx.room.RoomTrackingLiveData observeById(long id);

  androidx.room.RoomTrackingLiveData observeList(final ArrayList ids);

  Object deleteById(long id, final Continuation<? super Integer> $completion);

  androidx.room.RoomTrackingLiveData observeCount();

  /**
   * The count arrives as an Integer through the continuation.
   */
  Object countById(long id, final Continuation<? super Integer> $completion);

  Object countMessagesSince(long since, final ContinuationImpl $completion);

  Object loadAll(final LoadAllContinuation $completion);

  Object updateCollection(long id, final UpdateCollectionContinuation $completion);

  Object insertCollectionProfile(long collectionId,
      final InsertCollectionProfileContinuation $completion);

  Object deleteCollectionProfiles(final List<Long> ids,
      final Continuation<? super Unit> $completion);
}
