/*
 * Stores the whole AppPreferences object as one string under the appPreferences key of an
 * EncryptedPreferences, using an adapter that AdapterProvider creates on first use.
 * loadPreferences caches the object the adapter returns; savePreferences writes the new string and
 * then drops that cache, so the next read goes back to the store. Each setter starts from
 * getPreferencesOrDefault, replaces fields through copy$default and saves. The constructor
 * rewrites the stored configuration when it does not match a newly built default
 * MagazineConfiguration.
 */
package app.settings2;

import app.json.JsonKt;

import bh.o;

import ci.i_2;
import ci.j_2;

import com.renmetix.androidcore.engine.preferences.AppPreferences;
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration;

import java.util.Locale;

import n7.a0_2;

import kotlin.Lazy;

public final class PreferencesStore {
    public final Lazy adapterLazy;
    public AppPreferences cachedPreferences;
    public final String preferencesKey = "appPreferences";
    public final EncryptedPreferences sharedPreferences;

    public PreferencesStore(EncryptedPreferences sharedPreferences) {
        // Both fields must be set before getConfiguration runs below, because it reads the store
        // through the adapter.
        this.sharedPreferences = sharedPreferences;
        this.adapterLazy = a0_2.d0(AdapterProvider.INSTANCE);
        MagazineConfiguration config = getConfiguration();
        MagazineConfiguration existingConfiguration = new MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null);
        // Keep the stored configuration only if every endpoint set in the default one matches it.
        String baseUrl = existingConfiguration.baseUrl;
        // Each check passes when the default leaves that endpoint null or when the two values are
        // equal. For example, a default baseUrl that differs from the stored one skips every later
        // check and falls through to the save below.
        if (baseUrl == null || i_2.b(baseUrl, config.baseUrl)) {
            String loginUrl = existingConfiguration.loginUrl;
            if (loginUrl == null || i_2.b(loginUrl, config.loginUrl)) {
                String proxyUrl = existingConfiguration.proxyUrl;
                if (proxyUrl == null || i_2.b(proxyUrl, config.proxyUrl)) {
                    String socialUrl = existingConfiguration.socialUrl;
                    if (socialUrl == null || i_2.b(socialUrl, config.socialUrl)) {
                        String socketUrl = existingConfiguration.socketUrl;
                        if (socketUrl == null || i_2.b(socketUrl, config.socketUrl)) {
                            String discoveryUrl = existingConfiguration.discoveryUrl;
                            if (discoveryUrl == null || i_2.b(discoveryUrl, config.discoveryUrl)) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The stored preferences, or a default object when nothing is stored, are copied with the
        // default configuration as the configuration argument and written back.
        savePreferences(AppPreferences.copy$default(getPreferencesOrDefault(), null, 0, false, false, null, false, false, existingConfiguration, false, 767));
    }

    public final void resetConfiguration() {
        AppPreferences currentPreferences = loadPreferences();
        // When nothing is stored, the app-start count is zero. When the first load found data, the
        // second loadPreferences below is answered from the cache.
        int numberOfAppStarts = currentPreferences == null ? 0 : currentPreferences.numberOfAppStarts;
        AppPreferences storedPreferences = loadPreferences();
        MagazineConfiguration magazineConfiguration = storedPreferences == null ? null : storedPreferences.magazineConfiguration;
        if (magazineConfiguration == null) {
            magazineConfiguration = new MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null);
        }
        // Only the app-start count and the configuration are carried over from the stored object;
        // every other argument is null or false.
        savePreferences(new AppPreferences(null, numberOfAppStarts, false, false, false, null, false, false, magazineConfiguration, false, 736, null));
    }

    public final AppPreferences loadPreferences() {
        AppPreferences preferences = this.cachedPreferences;
        // A missing entry leaves the cache null, so each later call reads the store again until
        // something is saved.
        if (preferences == null) {
            String data = this.sharedPreferences.getString(this.preferencesKey, null);
            if (data == null) {
                preferences = null;
            } else {
                preferences = (AppPreferences) ((o) this.adapterLazy.getValue()).b(data);
            }
            this.cachedPreferences = preferences;
        }
        return preferences;
    }

    public final void savePreferences(AppPreferences preferences) {
        String data = ((o) this.adapterLazy.getValue()).e(preferences);
        this.sharedPreferences.edit().putString(this.preferencesKey, data).apply();
        // Clearing the cache, rather than keeping the argument, means the next load returns
        // whatever the adapter produces from the stored string.
        this.cachedPreferences = null;
    }

    public final AppPreferences getPreferencesOrDefault() {
        AppPreferences loadPreferences = loadPreferences();
        // The fallback object is built fresh on every call and is neither cached nor saved.
        return loadPreferences == null ? new AppPreferences(null, 0, false, false, false, null, false, false, null, false, 1001, null) : loadPreferences;
    }

    public final MagazineConfiguration getConfiguration() {
        return getPreferencesOrDefault().magazineConfiguration;
    }

    public final void setLanguageToDefault() {
        AppPreferences preferences = getPreferencesOrDefault();
        // Locale.getDefault().getLanguage() returns the lowercase ISO 639 code, such as "en"; a
        // new default MagazineConfiguration is passed along with it.
        String language = Locale.getDefault().getLanguage();
        i_2.f(language, "getDefault().language");
        savePreferences(AppPreferences.copy$default(preferences, null, 0, false, false, language, false, false, new MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null), false, 735));
    }

    public final void setLanguage(String str) {
        // The language argument is passed to copy$default unchanged, including when it is null.
        savePreferences(AppPreferences.copy$default(getPreferencesOrDefault(), null, 0, false, false, str, false, false, null, false, 991));
    }

    public static final class AdapterProvider extends j_2 implements kotlin.jvm.functions.Function0 {
        public static final AdapterProvider INSTANCE = new AdapterProvider();

        public AdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            o adapter = JsonKt.getMoshi().a(AppPreferences.class);
            i_2.f(adapter, "adapter(T::class.java)");
            return adapter;
        }
    }
}
