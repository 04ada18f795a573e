package context;

/**
 * The kind of a context in its parcelable form (ContextParcelable). ContextNode.ContextFactory
 * rebuilds a context by the ordinal of its kind, in this order; the parcel carries the name.
 */
public enum ContextType {
	ROOT,
	ARTICLE,
	CHANNEL,
	COMPONENT,
	COMMENT,
	PROFILE_COLLECTION,
	BASIC_PROFILE,
	PROFILE,
	CONVERSATION,
	MESSENGER,
	NOTIFICATIONS,
	SEARCH_ENGINE
}
