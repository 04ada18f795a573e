package context;

/**
 * Kinds of context, each paired with a string key held in key. The keys are camel-case forms of
 * the constant names, and nothing here maps a key back to a constant.
 */
public enum ContextType2 {
	MAGAZINE("magazine"),
	INDEX("index"),
	URL("url"),
	ARTICLE_DETAIL("articleDetail"),
	ARTICLE_DETAIL_POPUP("articleDetailPopup"),
	MASTER_DETAIL("masterDetail"),
	PLUGIN("plugin"),
	OBVAVEX("obvavex"),
	SETTINGS("settings"),
	MESSENGER("messenger"),
	NOTIFICATIONS("notifications"),
	ARTICLES_LIST("articlesList"),
	TICKET("ticket"),
	SCANNER("scanner"),
	PROFILE_CARD("profileCard"),
	DOWNLOAD_URL("downloadUrl");

	private ContextType2(String key) {
		this.key = key;
	}

	public final String key;
}
