/*
 * Renders a list of audio tracks as an HTML audio player. Track data is parsed lazily from the
 * item's map. renderHtml then turns each track into either a clickable player entry or an m4a
 * download link. A random id ties the audio element to the player and to each clickable track
 * through their data-player attributes, and the first playable track supplies the initial source
 * and title. When there are no tracks the result is null. AudioTrack is the value type the parser
 * produces, with field-by-field equality.
 */
package app.article.blocks;

import android.net.Uri;

import app.util.AppUtils;
import app.config.DateUtils2;
import app.ui.StringUtilsKt;
import app.forms.FormMappings;
import app.util2.EnumMappers;
import coroutines.CancellableContinuations;
import app.hash.HashUtils;
import collections.CollectionUtils;
import collections.MapBuilder;
import context.ArticleContext;
import app.markup.HtmlElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackEmbed extends MediaItem {
	/**
	 * Parsed on first access by AudioTracksParser from the constructor's data map. The value is a
	 * List of AudioTrack, or null when the map has no usable "data" list.
	 */
	public final Lazy tracks;

	public AudioTrackEmbed(Map data, MediaType type) {
		super(data, type);

		tracks = app.util.AnalyticsUtils.lazy(new AudioTracksParser(data));
	}

	@Override
	public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
		String renderHtml;

		Collection collection = (List)tracks.getValue();
		// Renders only when the parsed list is non-null and non-empty. Otherwise the method
		// returns null, so callers must handle having no output.
		if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
			// A new id is made on each render, so two renders of the same item differ. The id
			// links the audio element's id to data-player on the player and on each clickable
			// track.
			String uuid = UUID.randomUUID().toString();
			Iterable trackList = (List)tracks.getValue();
			Intrinsics.checkNotNull(trackList);
			ArrayList list = new ArrayList(rh.n_2.f0(trackList, 10));
			String trackUrl = null;
			String trackTitle = null;
			for (AudioTrack audioTrack : (Iterable<AudioTrack>) trackList) {
				HtmlElement audioTrackHtml;
				// A track counts as m4a when its mimeType is audio/m4a or audio/mp4, or its URL
				// ends in ".m4a". Those tracks become download links and all others become
				// clickable entries. Example: tracks a.m4a, b.mp3 and c.mp3 give one link, then b
				// marked active, then c plain.
				if (!CancellableContinuations.listOf(new String[]{"audio/m4a", "audio/mp4"}).contains(audioTrack.mimeType) && !Intrinsics.areEqual(StringUtilsKt.substringAfterLastDot(audioTrack.url), "m4a")) {
					String url = resolveMediaUrl(articleContext, audioTrack.url);
					String title = audioTrack.title;
					String str5 = "clickable audio-track";
					// A still-null trackTitle marks the first playable track. That track gets the
					// active class and supplies the initial source URL and the displayed title.
					if (trackTitle == null) {
						str5 = Intrinsics.stringPlus("clickable audio-track", " active");
						trackUrl = url;
						trackTitle = title;
					}
					audioTrackHtml = new HtmlElement(3,
							MapBuilder.linkedMapOf(new Pair("class", str5),
									new Pair("data-link", url),
									new Pair("data-player", uuid)),
							CancellableContinuations.arrayListOf(new HtmlElement(5, title)));
				} else {
					// The raw URL is encoded before the cached-file link is built; the link also
					// carries the article id.
					String s6 = Uri.encode(audioTrack.url);
					String href = AppUtils.buildCachedFileUrl(s6, "m4a",
							String.valueOf(articleContext.getArticle().getId()), null);
					audioTrackHtml = new HtmlElement(11,
							MapBuilder.linkedMapOf(new Pair("class", "audio-track-m4a m4a"),
									new Pair("href", href)), audioTrack.title);
				}
				list.add(audioTrackHtml);
			}
			List trackElements = CollectionUtils.toMutableList(list);
			HtmlElement trackListElement = new HtmlElement(3, null, trackElements, 2);
			LinkedHashMap map2 = MapBuilder.linkedMapOf(new Pair("id", uuid));
			Object[] audioChildren = new Object[1];
			HtmlElement source = new HtmlElement(16, null, null, 6);
			// addAttribute takes the value first and the name second. With no playable track, the
			// source gets an empty src.
			source.addAttribute(trackUrl == null ? "" : trackUrl, "src");
			audioChildren[0] = source;
			ArrayList audioChildList = CancellableContinuations.arrayListOf(audioChildren);
			HtmlElement audio = new HtmlElement(15, map2, audioChildList);
			LinkedHashMap map3 = MapBuilder.linkedMapOf(new Pair("class", "title-time-container"));
			Object[] titleTimeChildren = new Object[2];
			// Falls back to the label Audio when every track was m4a.
			HtmlElement htmlElement4 = new HtmlElement(5, trackTitle == null ? "Audio" : trackTitle);
			htmlElement4.addAttribute("title", "class");
			titleTimeChildren[0] = htmlElement4;
			LinkedHashMap map4 = MapBuilder.linkedMapOf(new Pair("class", "time-container"));
			Object[] timeChildren = new Object[2];
			HtmlElement timeCurrent = new HtmlElement(5, null, null, 6);
			timeCurrent.addAttribute("time-current", "class");
			timeChildren[0] = timeCurrent;
			HtmlElement timeTotal = new HtmlElement(5, null, null, 6);
			timeTotal.addAttribute("time-total", "class");
			timeChildren[1] = timeTotal;
			ArrayList timeChildList = CancellableContinuations.arrayListOf(timeChildren);
			titleTimeChildren[1] = new HtmlElement(3, map4, timeChildList);
			ArrayList titleTimeChildList = CancellableContinuations.arrayListOf(titleTimeChildren);
			HtmlElement htmlElement5 = new HtmlElement(3, map3, titleTimeChildList);
			LinkedHashMap timelineMap = MapBuilder.linkedMapOf(new Pair("class", "timeline"));
			Object[] timelineChildren = new Object[1];
			HtmlElement playhead = new HtmlElement(3, null, null, 6);
			playhead.addAttribute("playhead", "class");
			timelineChildren[0] = playhead;
			ArrayList timelineChildList = CancellableContinuations.arrayListOf(timelineChildren);
			HtmlElement htmlElement6 = new HtmlElement(3, timelineMap, timelineChildList);
			// data-link carries the first playable URL, which is null when there is none.
			LinkedHashMap map5 = MapBuilder.linkedMapOf(new Pair("class", "audio-player"), new Pair("data-link", trackUrl), new Pair("data-player", uuid));
			Object[] playerChildren = new Object[2];
			HtmlElement playButton = new HtmlElement(3, null, null, 6);
			playButton.addAttribute("clickable playbutton", "class");
			playerChildren[0] = playButton;
			playerChildren[1] = new HtmlElement(3, MapBuilder.linkedMapOf(new Pair("class", "data-container")), CancellableContinuations.arrayListOf(htmlElement5, htmlElement6));
			ArrayList playerChildList = CancellableContinuations.arrayListOf(playerChildren);
			HtmlElement player = new HtmlElement(3, map5, playerChildList);
			// The children are in this order: audio element, player controls, then the track list.
			renderHtml = new HtmlElement(3, MapBuilder.linkedMapOf(new Pair("class", "audiolist-container")), CancellableContinuations.arrayListOf(audio, player, trackListElement)).render();
		} else
			renderHtml = null;
		return renderHtml;
	}

	/**
	 * Immutable track record. The parser always supplies a non-null title and url, while mimeType
	 * may be null.
	 */
	public static final class AudioTrack {
		public final String title;
		public final String url;
		public final String mimeType;

		public AudioTrack(String title, String url, String mimeType) {
			this.title = title;
			this.url = url;
			this.mimeType = mimeType;
		}

		@Override
		public final boolean equals(Object other) {
			if (this == other)
				return true;
			if (!(other instanceof AudioTrack))
				return false;
			AudioTrack track = (AudioTrack)other;
			if (!Intrinsics.areEqual(title, track.title))
				return false;
			if (!Intrinsics.areEqual(url, track.url))
				return false;
			if (!Intrinsics.areEqual(mimeType, track.mimeType))
				return false;
			return true;
		}

		@Override
		public final int hashCode() {
			// title is dereferenced directly, so a null title throws here; a null mimeType adds 0.
			int hash = title.hashCode() * 31;
			int hash2 = HashUtils.combine(url, hash, 31);
			String mime = mimeType;
			return hash2 + (mime == null ? 0 : mime.hashCode());
		}

		@Override
		public final String toString() {
			StringBuilder s2 = EnumMappers.toBuilder("AudioTrack(title=");
			s2.append(title);
			s2.append(", url=");
			s2.append(url);
			s2.append(", mimeType=");
			return FormMappings.appendCharAndBuild(s2, mimeType, ')');
		}
	}
}
