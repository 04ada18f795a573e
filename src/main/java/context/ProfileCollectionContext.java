package context;

import app.article.ProfileCollection;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/** A collection of profiles (people finder, group participants) in the context tree. */
public class ProfileCollectionContext extends ComponentContext {
	public final ProfileCollection collection;
	// Set when the collection is the subject of the screen it is opened in (profile page, new group)
	public boolean isDestination;

	public ProfileCollectionContext(ProfileCollection collection, ContextNode parent) {
		super(parent);
		this.collection = collection;
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.PROFILE_COLLECTION, collection, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
