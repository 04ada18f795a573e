/*
 * Channel spec of type 2 whose channel JSON uses the Search identifiers and the name derived from
 * that type.
 */
package app.content;

import com.renmetix.androidcore.engine.conf.json.ChannelJson;

public final class SearchChannel extends ChannelSpec {
	@Override
	public ChannelJson createChannelJson() {
		return new ChannelJson(1L, Integer.valueOf(0), "Search", "Search",
				super.name, null, null, null, null, null);
	}

	public SearchChannel() {
		super(2);
	}

}
