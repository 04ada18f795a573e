/*
 * Immutable pair of a media id and a media string, with value equality over both fields.
 */
package app.content;

import ci.Intrinsics;

public final class ArticleMedia {
	public final long mediaId;
	public final String media;

	@Override
	public String toString() {
		return new StringBuilder("ArticleMedia(id=").append(this.mediaId).append(", media=").append(this.media)
				.append(')').toString();
	}

	@Override
	public int hashCode() {
		// Combines both fields as Long.hashCode(mediaId) * 31 + media.hashCode(), so equal objects
		// hash alike.
		int result = Long.hashCode(this.mediaId);
		return result * 31 + this.media.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof ArticleMedia)) {
				return false;
			} else {
				ArticleMedia that = (ArticleMedia) other;
				if (this.mediaId != that.mediaId) {
					return false;
				} else if (!Intrinsics.areEqual(this.media, that.media)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return true;
		}
	}

	/**
	 * Arguments come in media-then-id order, the reverse of the field order, and media must not be
	 * null.
	 */
	public ArticleMedia(String media, long mediaId) {
		Intrinsics.checkNotNullParameter(media, "media");
		this.mediaId = mediaId;
		this.media = media;
	}
}
