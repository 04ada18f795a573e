package context;

import app.content.BasicProfile;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/**
 * A profile known only by its keys (uid, ruid, tag), e.g. from a mention or a link. Selecting it
 * looks the full profile up and opens it as a ProfileContext.
 */
public class BasicProfileContext extends ContextNode {
	public final BasicProfile profile;

	public BasicProfileContext(BasicProfile profile, ContextNode parent) {
		super(parent);
		this.profile = profile;
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.BASIC_PROFILE, profile, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
