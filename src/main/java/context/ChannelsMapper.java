/*
 * Maps a list of channels to what FragmentUtils.liveData builds from a ChannelSectionsLoader over
 * that list and the selector. Input that is not a List throws ClassCastException.
 */
package context;

import util.FragmentUtils;
import androidx.arch.core.util.Function;

import java.util.List;

public final class ChannelsMapper<I, O> implements Function {
	public final ChannelContextSelector selector;

	public ChannelsMapper(ChannelContextSelector selector) {
		this.selector = selector;
	}

	@Override
	public final Object apply(Object obj) {
		List channels = (List)obj;
		return FragmentUtils.liveData(null, new ChannelSectionsLoader(channels, this.selector, null), 3);
	}
}
