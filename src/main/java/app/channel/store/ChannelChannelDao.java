package app.channel.store;

import app.conf.RefreshStoreCoroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method takes a continuation as its last argument and returns Object in coroutine style.
 */
public interface ChannelChannelDao {
    Object getAllChannelChannels(ChannelLinksContinuation continuation);

    Object countChildChannels(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super Integer> continuation);

    Object findPlatformChildIds(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<Long>> continuation);

    Object insertChannelChannels(ArrayList list, RefreshStoreCoroutine continuation);

    Object deleteChannelChannels(List list, RefreshStoreCoroutine continuation);
}
