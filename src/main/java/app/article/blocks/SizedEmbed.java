package app.article.blocks;

import java.util.Map;

/**
 * Base for media items that must also report height and width through Dimensions.
 */
public abstract class SizedEmbed extends MediaItem implements Dimensions {
	public SizedEmbed(Map<String, ? extends Object> data, MediaType type) {
		super(data, type);
	}
}
