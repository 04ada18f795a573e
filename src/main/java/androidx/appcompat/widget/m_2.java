// The app's own account store (merged by R8 under this name): the signed-in account's authorization, kept in the
// app's preferences. The app model reads it (h) to decide whether the notification permission is asked at start or
// after the refresh, logout's data clean-up empties it (n(null)) and a failed device-integrity check clears it.
// (context.ArticleContextSelector's base class carries the same obfuscated name but is another class.)
package androidx.appcompat.widget;

import app.settings2.EncryptedPreferences;

public class m_2 {
    private static final String KEY_ACCOUNT = "account";

    private final EncryptedPreferences preferences;

    public m_2(EncryptedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String h() {
        return preferences.getString(KEY_ACCOUNT, null);
    }

    public final void n(String account) {
        preferences.edit().putString(KEY_ACCOUNT, account).apply();
    }

    public final void clear() {
        preferences.edit().remove(KEY_ACCOUNT).apply();
    }
}
