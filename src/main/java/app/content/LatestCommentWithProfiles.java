/*
 * Pairs the latest comment with a list of contact profiles, both assigned through setters after
 * construction. Either getter throws UninitializedPropertyAccessException until its field is set,
 * and the setters reject null. getProfile goes through getProfiles, so it fails the same way while
 * the list is unset.
 */
package app.content;

import java.util.List;

import app.article.ContactProfile;
import app.article.LatestComment2;
import ci.Intrinsics;
import rh.CollectionUtils;

public final class LatestCommentWithProfiles {
	public LatestComment2 latestComment;
	public List<ContactProfile> profiles;

	public final LatestComment2 getLatestComment() {
		LatestComment2 latestComment = this.latestComment;
		if (latestComment == null) {
			Intrinsics.throwUninitializedPropertyAccessException("latestComment");
			throw null;
		}

		return latestComment;
	}

	public final void setLatestComment(LatestComment2 latestComment) {
		Intrinsics.checkNotNullParameter(latestComment, "<set-?>");
		this.latestComment = latestComment;
	}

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

	public final ContactProfile getProfile() {
		return CollectionUtils.w0(this.getProfiles());
	}
}
