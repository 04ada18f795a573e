/*
 * Keeps the string set stored under readArticles in an EncryptedPreferences in memory and exposes
 * it through readArticles; readArticlesView refers to the same object.
 */
package app.settings2;

import androidx.lifecycle.k0_2;

import java.util.Set;

import rh.t_2;

public final class ReadArticlesStore {
    public Set<String> cachedArticles;
    public final k0_2<Set<String>> readArticles;
    public final k0_2 readArticlesView;
    public final EncryptedPreferences store;

    public ReadArticlesStore(EncryptedPreferences sharedPreferences) {
        this.store = sharedPreferences;
        // The store is assigned first because getReadArticles reads it. If no set is stored, the
        // initial value is null and nothing is cached, so the next call reads the store again.
        this.readArticles = new k0_2<>(getReadArticles());
        this.readArticlesView = this.readArticles;
    }

    public final Set<String> getReadArticles() {
        Set cached = this.cachedArticles;
        if (cached == null) {
            Set<String> readArticles = this.store.getStringSet("readArticles", null);
            cached = readArticles == null ? null : t_2.c1(readArticles);
            this.cachedArticles = cached;
        }
        return cached;
    }
}
