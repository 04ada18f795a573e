/*
 * Lists the kinds of settings tables, each with the string key it reports through TableKey.getKey.
 */
package app.settings;

import app.table.TableKey;

public enum SettingsCategory implements TableKey {
    PREFERENCES("preferences"),
    PLUGIN("plugin"),
    ARTICLE("article"),
    BOOKMARKS("bookmarks"),
    /**
     * This key differs from the constant's name and is used as it stands.
     */
    PEOPLE_FINDER("obvavex"),
    USER_PROFILE("userProfile"),
    EDIT_USER_PROFILE("editUserProfile"),
    USER_ACCOUNT("userAccount"),
    SURVEY("survey"), 
    POLL("poll"),
    WIZARD("wizard"),
    NOTIFICATIONS("notifications"),
    LANGUAGE("language"),
    CHANNEL("channel"),
    SEARCH("search"),
    VIEW_RAW_TEXT("viewRawText"),
    DEBUG("debug"),
    URL("url"),
    APP_PREFERENCES("appPreferences"),
    PROFILE_CARD("profileCard");

    public final String key;

    private SettingsCategory(String key) {
        this.key = key;
    }

    @Override // app.table.TableKey
    public final String getKey() {
        return this.key;
    }
}
