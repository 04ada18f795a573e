/*
 * Gives Glide a new MediaUrlLoader on each call to build, passing along the same preference store
 * and service factory that the factory was built with. It holds nothing beyond those two
 * references, so teardown has nothing to release.
 */
package app.media;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

import java.io.InputStream;

/**
 * Factory that gives Glide a MediaUrlLoader from com.bumptech.glide.load.model.GlideUrl to InputStream.
 */
public final class MediaUrlLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
    public final PreferencesStore appPreferencesRepository;
    public final RetrofitServiceFactory platformServices;

    public MediaUrlLoaderFactory(PreferencesStore appPreferencesRepository, RetrofitServiceFactory platformServices) {
        this.appPreferencesRepository = appPreferencesRepository;
        this.platformServices = platformServices;
    }

    @Override
    public final com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        // multiFactory is not used, because the loader does not delegate to other loaders.
        return new MediaUrlLoader(this.appPreferencesRepository, this.platformServices);
    }

    @Override
    public final void teardown() {
    }
}
