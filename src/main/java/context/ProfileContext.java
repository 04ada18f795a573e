package context;

import app.article.ContactProfile;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/** A contact's profile in the context tree (the profile detail screen and its cells). */
public class ProfileContext extends ContextNode {
	public final ContactProfile profile;

	public ProfileContext(ContactProfile profile, ContextNode parent) {
		super(parent);
		this.profile = profile;
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.PROFILE, profile, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
