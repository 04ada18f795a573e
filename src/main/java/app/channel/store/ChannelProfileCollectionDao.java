package app.channel.store;

import app.channel.ChannelProfileCollection;

public interface ChannelProfileCollectionDao {
   /**
    * Writes one row; an existing row with the same key is replaced.
    */
   Object insertChannelProfileCollection(ChannelProfileCollection channelProfileCollection, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
