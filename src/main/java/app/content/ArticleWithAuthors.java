/*
 * Extends ArticleBundle with a list of contact profiles that must be set before it is read.
 * Reading the list while unset throws UninitializedPropertyAccessException, and the author's
 * profile is taken from that list.
 */
package app.content;

import java.util.List;

import app.article.ContactProfile;
import ci.Intrinsics;
import rh.CollectionUtils;

public final class ArticleWithAuthors extends ArticleBundle {
	public List<ContactProfile> profiles;

	public final List<ContactProfile> getProfiles() {
		List<ContactProfile> profiles = this.profiles;
		if (profiles == null) {
			Intrinsics.throwUninitializedPropertyAccessException("profiles");
			throw null;
		}

		return profiles;
	}

	public final void setProfiles(List<ContactProfile> profiles) {
		Intrinsics.checkNotNullParameter(profiles, "<set-?>");
		this.profiles = profiles;
	}

	public final ContactProfile getAuthorsProfile() {
		return CollectionUtils.w0(this.getProfiles());
	}
}
