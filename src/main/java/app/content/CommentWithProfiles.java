/*
 * Pairs a comment with contact profiles, both assigned through setters after construction. Reading
 * either field before it is set throws UninitializedPropertyAccessException, and the setters
 * reject null. getProfile reads the profile list, so it also throws while that list is unset.
 */
package app.content;

import java.util.List;

import app.article.Comment2;
import app.article.ContactProfile;
import ci.Intrinsics;
import rh.CollectionUtils;

public final class CommentWithProfiles {
	public Comment2 comment;
	public List<ContactProfile> profiles;

	public final Comment2 getComment() {
		Comment2 comment = this.comment;
		if (comment == null) {
			Intrinsics.throwUninitializedPropertyAccessException("comment");
			throw null;
		}

		return comment;
	}

	public final void setComment(Comment2 comment) {
		Intrinsics.checkNotNullParameter(comment, "<set-?>");
		this.comment = comment;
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
