package context;

import app.article.ProfileCollection;

/**
 * The birthdays collection. openedFromCollection is set when it is opened from another screen (the
 * people finder) rather than being a tab of its own.
 */
public class BirthdaysContext extends ProfileCollectionContext {
	public final boolean openedFromCollection;

	public BirthdaysContext(ProfileCollection collection, ContextNode parent, boolean openedFromCollection) {
		super(collection, parent);
		this.openedFromCollection = openedFromCollection;
	}
}
