package app.media;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

import java.io.InputStream;

/**
 * Factory that gives Glide a MediaUrlLoader from j3.g_2 to InputStream.
 */
public final class MediaUrlLoaderFactory implements j3.p_2<j3.g_2, InputStream> {
    public final PreferencesStore appPreferencesRepository;
    public final RetrofitServiceFactory platformServices;

    public MediaUrlLoaderFactory(PreferencesStore appPreferencesRepository, RetrofitServiceFactory platformServices) {
        this.appPreferencesRepository = appPreferencesRepository;
        this.platformServices = platformServices;
    }

    @Override
    public final j3.o b(j3.s_2 multiFactory) {
        // Each call builds a new loader sharing the same preferences and service objects.
        return new MediaUrlLoader(this.appPreferencesRepository, this.platformServices);
    }

    @Override
    public final void a() {
    }
}
