package context;

/**
 * The kind of a context in its parcelable form (ContextParcelable). ContextNode.ContextFactory
 * rebuilds a context by the ordinal of its kind, in this order; the parcel carries the name.
 */
public enum ContextType {
	ROOT("root"),
	ARTICLE("article"),
	CHANNEL("channel"),
	COMPONENT("component"),
	COMMENT("comment"),
	PROFILE_COLLECTION("profileCollection"),
	BASIC_PROFILE("basicProfile"),
	PROFILE("profile"),
	CONVERSATION("conversation"),
	MESSENGER("messenger"),
	NOTIFICATIONS("notifications"),
	SEARCH_ENGINE("searchEngine");

	/** The name the config uses for contexts of this kind (the dimens section is keyed by it). */
	public final String value;

	ContextType(String value) {
		this.value = value;
	}
}
