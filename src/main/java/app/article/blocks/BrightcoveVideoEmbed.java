/*
 * Renders a video item as a fixed text notice. The context, URL and file size given to the
 * constructor play no part, and nothing suspends.
 */
package app.article.blocks;

import context.ArticleContext;
import app.markup.HtmlElement;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class BrightcoveVideoEmbed extends VideoItem {
	public BrightcoveVideoEmbed(String url, Map<String, ? extends Object> data, MediaType mediaType, long fileSize) {
		super(url, data, mediaType, fileSize);
	}

	@Override
	public final Object renderHtml(ArticleContext articleContext,
			Continuation<? super String> continuation) {
		return new HtmlElement(17, "Brightcove video not supported yet").render();
	}
}
