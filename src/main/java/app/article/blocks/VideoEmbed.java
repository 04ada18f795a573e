/*
 * Builds the HTML tree for a video item. An outer "mediaItem video" element holds a placeholder
 * containing the player, plus a spacer whose top padding fixes the aspect ratio. When isLocal() is
 * false, the player is an embed element that carries the URL only in data-link. Local videos get a
 * native video element whose source and poster go through the o4c-local-content-uri scheme.
 */
package app.article.blocks;

import android.net.Uri;

import app.bookmarks.StringConcat;
import app.util2.EnumMappers;
import collections.MapBuilder;
import context.ArticleContext;
import app.markup.HtmlElement;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class VideoEmbed extends VideoItem {
	public VideoEmbed(String url, Map<String, ? extends Object> data, MediaType mediaType, long fileSize) {
		super(url, data, mediaType, fileSize);
	}

	@Override
	public final HtmlElement buildVideoHtml(ArticleContext articleContext) {
		// The padding is height over width as a percentage. For example, h 720 and w 1280 give
		// 56.25 before formatting.
		LinkedHashMap map = MapBuilder.linkedMapOf(new Pair("style", EnumMappers.toBuilder("padding-top: ").append(h7.u0_2.I((double)this.h / this.w * (double)100)).append('%').toString()));
		HtmlElement htmlElement = new HtmlElement(3, map, null, 4);
		LinkedHashMap map2 = MapBuilder.linkedMapOf(new Pair("class", "mediaItem video"));
		HtmlElement htmlElement2 = new HtmlElement(3, map2, null, 4);
		LinkedHashMap map3 = MapBuilder.linkedMapOf(new Pair("class", "placeholder"));
		HtmlElement htmlElement4 = new HtmlElement(3, map3, null, 4);
		HtmlElement htmlElement3;
		if (!isLocal()) {
			htmlElement3 = new HtmlElement(4,
					MapBuilder.linkedMapOf(new Pair("class", "addin-vimeo"), new Pair("data-link", this.url), new Pair("type", "text/html"), new Pair("seamless", null),
							new Pair("frameborder", 0), new Pair("allowfullscreen", null), new Pair("allow", "fullscreen"), new Pair("webkitallowfullscreen", null),
							new Pair("mozallowfullscreen", null)), null, 4);
		} else {
			// The content URI is encoded as a query value so its own separators survive inside the
			// custom scheme. The cover URL is encoded the same way for the poster.
			String encode = Uri.encode(this.url);
			String string = "o4c-local-content-uri://?uri=" + encode;
			String encode2 = Uri.encode(getCoverUrl());
			String poster = StringConcat.concat("o4c-local-content-uri", "://?uri=", encode2);
			htmlElement3 = new HtmlElement(14,
					MapBuilder.linkedMapOf(new Pair("src", string), new Pair("poster", poster),
							new Pair("controls", null), new Pair("controlsList", "nodownload"),
							new Pair("class", "html video")), null, 4);
		}
		// The placeholder is added before the spacer, so the player comes ahead of the padding
		// element in the output.
		htmlElement4.addChild(htmlElement3);
		htmlElement2.addChild(htmlElement4);
		htmlElement2.addChild(htmlElement);
		return htmlElement2;
	}
}
