/*
 * Channel spec of type 1 whose channel JSON uses the bookmarks identifiers and the name derived
 * from that type.
 */
package app.content;

import com.renmetix.androidcore.engine.conf.json.ChannelJson;

public final class BookmarksChannel extends ChannelSpec {

	@Override
	public ChannelJson createChannelJson() {
		return new ChannelJson(1L, Integer.valueOf(0), "bookmarks", "Bookmarks", super.name,
				null, null, null, null, null);
	}

	public BookmarksChannel() {
		super(1);
	}

}
