/*
 * Base for built-in channel specs. The constructor derives the name from the numeric type through
 * HashUtils.nameOf and marks every spec selectable, while subclasses build the channel JSON.
 */
package app.content;

import com.renmetix.androidcore.engine.conf.json.ChannelJson;

import app.hash.HashUtils;
import ci.Preconditions;

public abstract class ChannelSpec {
	public final String name;
	public final boolean selectable;

	public abstract ChannelJson createChannelJson();

	public ChannelSpec(int type) {
		Preconditions.checkNotNull(type, "type");
		this.name = HashUtils.nameOf(type);
		this.selectable = true;
	}
}
