/*
 * Turns each GlideUrl into a Glide load. It works out a requested pixel size and builds a cache
 * key. It then pairs that key with a PlatformImageFetcher, which gets the original URL, the size,
 * the preference store, the service factory and a skip-proxy flag. Three memory options steer
 * these steps: the requested size, whether the width goes into the key, and whether to skip the
 * proxy.
 */
package app.media;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

import java.io.InputStream;

/**
 * Glide model loader that serves com.bumptech.glide.load.model.GlideUrl URLs through PlatformImageFetcher.
 */
public final class MediaUrlLoader implements com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {
    /**
     * When a request never sets this option, Options.get returns its default of 0, and any value
     * below the target width is raised to that width.
     */
    public static final com.bumptech.glide.load.Option<Integer> requestedSizeOption = com.bumptech.glide.load.Option.memory("requestedSize", 0);
    /**
     * Defaults to true, so each target width gets its own key unless a request sets false.
     */
    public static final com.bumptech.glide.load.Option<Boolean> includeWidthInKeyOption = com.bumptech.glide.load.Option.memory("includeWidthInKey", Boolean.TRUE);
    public static final com.bumptech.glide.load.Option<Boolean> skipProxyOption = com.bumptech.glide.load.Option.memory("skipProxy", Boolean.FALSE);
    public final PreferencesStore appPreferencesRepository;
    public final RetrofitServiceFactory platformServices;

    public static final class SizeOptions {
        public static com.bumptech.glide.load.Option getSkipProxyOption() {
            return MediaUrlLoader.skipProxyOption;
        }
    }

    public MediaUrlLoader(PreferencesStore appPreferencesRepository, RetrofitServiceFactory platformServices) {
        this.appPreferencesRepository = appPreferencesRepository;
        this.platformServices = platformServices;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(com.bumptech.glide.load.model.GlideUrl model, int width, int height, com.bumptech.glide.load.Options options) {
        int size;
        com.bumptech.glide.load.model.GlideUrl glideUrl = model;
        Integer num = options.get(requestedSizeOption);
        // the requested size never goes below the target width
        if (num == null) {
            size = width;
        } else {
            // For example, requestedSize 800 with width 500 keeps 800, while requestedSize 300
            // with width 500 becomes 500.
            size = num.intValue();
            if (size < width) {
                size = width;
            }
        }
        // the cache key carries the target width unless disabled
        com.bumptech.glide.load.model.GlideUrl keyUrl = Boolean.TRUE.equals(options.get(includeWidthInKeyOption)) ? new com.bumptech.glide.load.model.GlideUrl(glideUrl + "?targetWidth=" + width) : glideUrl;
        PreferencesStore preferencesStore = this.appPreferencesRepository;
        RetrofitServiceFactory retrofitServiceFactory = this.platformServices;
        Boolean bool = options.get(skipProxyOption);
        // A missing skip-proxy value is treated as false.
        return new LoadData<>(keyUrl, new PlatformImageFetcher(glideUrl, size, preferencesStore, retrofitServiceFactory, bool == null ? false : bool.booleanValue()));
    }

    @Override
    public final boolean handles(com.bumptech.glide.load.model.GlideUrl model) {
        // Accepts every GlideUrl without looking at it.
        return true;
    }
}
