package app.accesstoken;

import android.content.SharedPreferences;

/**
 * Holds the signed-in user's access token in the app's preferences (the encrypted preferences file);
 * no token means nobody is signed in.
 */
public final class AccessTokenRepository {
    public static final String KEY_ACCESS_TOKEN = "accessToken";

    public final SharedPreferences preferences;

    public AccessTokenRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getAccessToken() {
        return this.preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    // A null token signs the user out.
    public final void saveToken(String token) {
        if (token == null) {
            this.preferences.edit().remove(KEY_ACCESS_TOKEN).apply();
        } else {
            this.preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply();
        }
    }
}
