package app.database.dao;

import app.article.Conversation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomTrackingLiveData;

import java.util.List;

/**
 * Methods with a trailing Continuation are Kotlin suspend functions seen from Java. They may
 * return the suspension marker instead of the result itself.
 */
public interface ChannelDao2 {
    Object deleteByIds(IdCollection collection);

    Object deleteFilteredChannels(Continuation continuation);

    ConversationDataSourceFactory messageDao();

    Object hasChannel(String str, Continuation<? super Boolean> continuation);

    Object insertChannel(Conversation2 conversation2, Continuation<? super Unit> continuation);

    Object insertChannels(List<Conversation2> list, Continuation<? super Unit> continuation);

    RoomTrackingLiveData observeChannelIds();

    RoomTrackingLiveData observeChannels();

    RoomTrackingLiveData observeChannelsByCategory(String str);

    RoomTrackingLiveData observeComments();

    ConversationPagingFactory commentDao();

    Object updateChannels(List<Conversation2> list, Continuation<? super Unit> continuation);

    Object findChannel(String str, Continuation<? super Conversation2> continuation);
}
