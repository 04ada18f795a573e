/*
 * Renders an embedded post from the item's "content" string, followed by a script tag whose src
 * comes from the remote config key twitterEmbedScript. Returns null when either value is missing,
 * so no markup is emitted without the script.
 */
package app.article.blocks;

import app.json.JsonMapKt;
import collections.MapBuilder;
import context.ArticleContext;
import app.markup.HtmlElement;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class TwitterEmbed extends MediaItem {
	public TwitterEmbed(Map<String, ? extends Object> data, MediaType type) {
		super(data, type);
	}

	@Override
	public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
		String content = JsonMapKt.selectValue("content", data, true).getAs(String.class, true);
		if (content == null)
			content = null;
		else {
			Map config = articleContext.getAppConfig().remoteData;
			String script =
					JsonMapKt.selectValue("twitterEmbedScript", config, true).getAs(String.class, true);
			if (script == null)
				content = null;
			else {
				LinkedHashMap classTweetAttr = MapBuilder.linkedMapOf(new Pair("class", "twitter-tweet"), new Pair("lang", "en"));
				HtmlElement tweetElement = new HtmlElement(18, classTweetAttr,
						content);
				LinkedHashMap scriptAttr = MapBuilder.linkedMapOf(new Pair("async", null),
						new Pair("src", script), new Pair("charset", "utf-8"));
				HtmlElement twitterScript = new HtmlElement(19, scriptAttr, null, 4);
				// The post and the script tag are rendered separately and joined by a newline,
				// with the post first.
				content = tweetElement.render() + "\n" + twitterScript.render();
			}
		}
		return content;
	}
}
