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

  l1.c0_2 observeConversation(final long conversationId);

  l1.c0_2 observeMessages(final long conversationId);

  l1.c0_2 observeAll();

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

  l1.c0_2 observeByIds(final List ids);

  l1.c0_2 observeById(long id);

  l1.c0_2 observeList(final ArrayList ids);

  Object deleteById(long id, final Continuation<? super Integer> $completion);

  l1.c0_2 observeCount();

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
