package app.channel.store;

import app.channel.ChannelSource;
import app.conf.RefreshStoreCoroutine;

import java.util.List;

/**
 * Every method returns Object and takes a continuation last; the result comes back through that
 * continuation.
 */
public interface ChannelSourceDao {
    Object insertChannelSources(List<ChannelSource> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object updateChannelSources(List<ChannelSource> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getChannelSources(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<ChannelSource>> continuation);

    Object deleteChannelSource(ChannelSource channelSource, kotlin.coroutines.Continuation continuation);

    Object removeChannelSources(List list, RefreshStoreCoroutine continuation);
}
