package app.channel.store;

import app.channel.ChannelSource;
import app.conf.RefreshStoreCoroutine;

import java.util.List;

/**
 * Every method returns Object and takes a continuation last; the result comes back through that
 * continuation.
 */
public interface ChannelSourceDao {
    Object insertChannelSources(List<ChannelSource> list, uh.d_2<? super qh.o> continuation);

    Object updateChannelSources(List<ChannelSource> list, uh.d_2<? super qh.o> continuation);

    Object getChannelSources(long channelId, String channelCategory, uh.d_2<? super List<ChannelSource>> continuation);

    Object deleteChannelSource(ChannelSource channelSource, wh.c_2 continuation);

    Object removeChannelSources(List list, RefreshStoreCoroutine continuation);
}
