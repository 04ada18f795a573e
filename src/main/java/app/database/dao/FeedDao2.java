package app.database.dao;

import app.article.ChatMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Methods taking a continuation return Object. queryPage and updateChecksum return Object without
 * one.
 */
public interface FeedDao2 {
   Object insertChannels(List<ChatMessage> channels,  kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object updateChannels(List<ChatMessage> channels,  kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object deleteChannels(List<ChatMessage> channels,  kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   androidx.room.RoomTrackingLiveData getChannelsByTypeLiveData(String channelId);

   androidx.room.RoomTrackingLiveData getChannelLiveData(String channelId);

   MessageProfileDataSourceFactory observeChannels(String category);

   Object getChannelById(String id,  kotlin.coroutines.Continuation<? super ChatMessage> continuation);

   /**
    * Takes a PagingRequest instead of a continuation.
    */
   Object queryPage(String query, int limit, PagingRequest request);

   // Pages with a fixed limit of 5.
   static Object queryWithLimit(FeedDao2 dao, String category, PagingRequest request) {
      // category is passed through as queryPage's query argument.
      return dao.queryPage(category, 5, request);
   }

   /**
    * Raw ArrayList and continuation types, so element types are not checked at compile time.
    */
   Object deleteChannelsByIds(ArrayList ids,  kotlin.coroutines.Continuation continuation);

   boolean hasChannel(String channelId);

   Object getLastSyncDate(String channelId,  kotlin.coroutines.Continuation<? super Date> continuation);

   Object updateChecksum(String channelId, ChecksumUpdate update);

   Object fetchChannelDetails(String category,  kotlin.coroutines.Continuation continuation);
}
