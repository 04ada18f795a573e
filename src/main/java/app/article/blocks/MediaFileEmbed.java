/*
 * Renders a single media link in one of two ways: as a download link to a cached m4a file, or as
 * an inline player whose source is the resolved URL. Which one depends only on the link's
 * extension. When mimeType is present, it is copied onto the source as its type.
 */
package app.article.blocks;

import android.net.Uri;

import app.util.AppUtils;
import app.config.DateUtils2;
import app.ui.StringUtilsKt;
import app.json.JsonMapKt;
import collections.MapBuilder;
import context.ArticleContext;
import app.markup.HtmlElement;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileEmbed extends MediaItem {
	public final String link;

	public MediaFileEmbed(String link, Map data, MediaType mediaType) {
		super(data, mediaType);
		this.link = link;
	}

	@Override
	public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
		String c;
		// Only the text after the last dot is compared. So unlike AudioTrackEmbed, an audio/mp4
		// mimeType alone does not select the download path here.
		if (Intrinsics.areEqual(StringUtilsKt.substringAfterLastDot(link), "m4a")) {
			String fileLabel = Uri.encode(link);
			String fileLink = AppUtils.buildCachedFileUrl(fileLabel, "m4a",
					String.valueOf(articleContext.getArticle().getId()), null);
			LinkedHashMap map = MapBuilder.linkedMapOf(new Pair("class", "media file m4a"), new Pair("href", fileLink));
			String label =
					JsonMapKt.selectValue("label", data, true).getAs(String.class, true);
			// A label from the data map is localized through the translator; without one, the text
			// Click to download is shown unlocalized.
			String text = label == null ? "Click to download" : articleContext.getTranslator().localize(label);
			c = new HtmlElement(11, map, text).render();
		} else {
			HtmlElement htmlElement3 = new HtmlElement(16, null, null, 6);
			htmlElement3.addAttribute(resolveMediaUrl(articleContext, link), "src");
			if (mimeType != null) {
				htmlElement3.addAttribute(mimeType, "type");
			}
			c = new HtmlElement(15,
					MapBuilder.linkedMapOf(new Pair("controls controlsList", "nodownload")),
					new java.util.ArrayList<>(java.util.Collections.singletonList(htmlElement3))).render();
		}
		return c;
	}
}
