/*
 * Context node for one comment and its optional author profile. It supplies a lazily computed
 * display name and the author's picture, and it keeps a highlight flag that goes into the
 * parcelable. getEntities returns the mention entities stored in the comment's meta string.
 */
package context;

import androidx.lifecycle.a1_2;

import app.article.ContactProfile;
import app.article.Comment2;
import app.mentions.items.MentionItem;
import app.user.profile.User;
import app.strings.TextKey;
import kotlin.collections.EmptyList;
import collections.EmptyMaps;
import app.json.JsonMapKt;
import app.util.AnalyticsUtils;

import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentContext extends ContextNode {
	public final Comment2 comment;
	public final ContactProfile author;
	public final Lazy displayName;
	public final String picture;
	/**
	 * Mutable, and copied into the parcelable by toParcelable, so set it before state is saved.
	 */
	public boolean highlighted;

	public CommentContext(Comment2 comment, ContactProfile author, ContextNode parent) {
		super(parent);
		this.comment = comment;
		this.author = author;
		this.picture = author == null ? null : author.getPicture();
		final class AuthorNameLookup extends Lambda implements Function0 {
			public AuthorNameLookup() {
				super(0);
			}

			@Override
			public final Object invoke() {
				String uid = CommentContext.this.comment.getUid();
				// parent is dereferenced when the name is first read, not in the constructor, so a
				// null parent fails at that point.
				User user = parent.getNavigationState();
				String uid2 = user == null ? null : user.getUid();
				String result;
				// areEqual is null-safe and treats two nulls as equal. So a comment with no uid,
				// shown when there is no user state, also gets the current-user label.
				if (Intrinsics.areEqual(uid, uid2)) {
					result = CommentContext.this.getTranslator().translate(TextKey.COMMENTS_REPLIES_CURRENT_USER);
				} else {
					String fullName;
					ContactProfile profile = CommentContext.this.author;
					if (profile != null) {
						fullName = profile.getFullName();
					} else {
						fullName = null;
					}
					// Prefers the profile's full name, then falls back to the author name stored
					// on the comment.
					result = fullName == null ? CommentContext.this.comment.getAuthor() : fullName;
				}
				return result;
			}
		}

		this.displayName = AnalyticsUtils.lazy(new AuthorNameLookup());
	}

	@Override
	public final ContextParcelable toParcelable() {
		ContextNode parent;
		return new CommentContextParcelable(this.comment, this.author, (parent = this.parent) != null ? parent.toParcelable() : null, false, highlighted);
	}

	public final List<MentionItem> getEntities() {
		String meta = comment.getMeta();
		Map map;
		List list = null;
		if (meta == null) {
			map = null;
		} else {
			map = a1_2.d0(meta);
		}
		// Missing meta falls back to an empty map, so the lookup finds no entities.
		Iterable selectValue = (List)JsonMapKt.selectValue("entities", map == null ? EmptyMaps.INSTANCE : map, true).getAs(List.class, false);
		if (selectValue != null) {
			ArrayList result = new ArrayList();
			list = result;
			// Each element is cast to Map, and entries for which fromMap returns null are dropped.
			for (Map entityMap : (Iterable<Map>) selectValue) {
				MentionItem element = MentionItem.Companion.fromMap(entityMap);
				if (element != null)
					result.add(element);
			}
		}
		// Returns the shared empty list, never null, when there is no entities list.
		return list == null ? EmptyList.INSTANCE : list;
	}
}
