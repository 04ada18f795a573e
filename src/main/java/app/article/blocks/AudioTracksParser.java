/*
 * Builds the track list for AudioTrackEmbed from the item's JSON map. It reads the "data" list and
 * keeps only entries that have both a string title and a string url; mimeType is optional. Returns
 * null when there is no "data" list, and an empty list when no entry qualifies.
 */
package app.article.blocks;

import app.json.JsonMapKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioTracksParser extends Lambda implements Function0 {
	public final Map<String, Object> data;

	public AudioTracksParser(Map<String, ? extends Object> data) {
		super(0);

		this.data = (Map<String, Object>) data;
	}

	@Override
	public final Object invoke() {
		Object obj;

		Object valueAs = JsonMapKt.selectValue("data", data, true)
				.getAs(List.class, true);
		Iterable list = (List)valueAs;
		if (list == null)
			obj = null;
		else {
			obj = new ArrayList();
			for (Object listAny : list) {
				AudioTrackEmbed.AudioTrack track;
				// An element that is not a Map throws ClassCastException here.
				Map map = (Map)listAny;
				String title = JsonMapKt.selectValue("title", map, true)
						.getAs(String.class, true);
				if (title != null) {
					String url = JsonMapKt.selectValue("url", map, true)
							.getAs(String.class, true);
					if (url != null)
						track = new AudioTrackEmbed.AudioTrack(title, url, JsonMapKt.selectValue("mimeType", map, true)
								.getAs(String.class, true));
					else
						track = null;
				} else
					track = null;

				if (track != null)
					((ArrayList)obj).add(track);
			}
		}

		return obj;
	}
}
