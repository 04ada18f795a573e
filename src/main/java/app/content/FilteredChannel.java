/*
 * Channel built as a copy of another channel, keeping alongside it the channel context it came
 * from and a list of sources.
 */
package app.content;

import java.util.List;

import app.article.Channel;
import app.article.Source;
import context.ChannelContext;
import ci.Intrinsics;

public final class FilteredChannel extends Channel {
	public final ChannelContext originChannelContext;
	public final List<Source> sources;

	public FilteredChannel(Channel filteredChannel, ChannelContext originChannelContext, List<Source> sources) {
		// All fields are copied from filteredChannel except the literal arguments 0 and null.
		super(filteredChannel.getId(), filteredChannel.getCategory(), filteredChannel.getType(), filteredChannel.getInfo(),
				filteredChannel.getTitle(), filteredChannel.getRoot(), filteredChannel.getSort(), 0, filteredChannel.getChecksum(),
				filteredChannel.getEventStart(), filteredChannel.getEventEnd(),
				null, filteredChannel.getFollowing());
		Intrinsics.checkNotNullParameter(filteredChannel, "filteredChannel");
		Intrinsics.checkNotNullParameter(originChannelContext, "originChannelContext");
		Intrinsics.checkNotNullParameter(sources, "sources");
		// Both the origin context and the sources are required to be non-null and are stored as
		// given.
		this.originChannelContext = originChannelContext;
		this.sources = sources;
	}
}
