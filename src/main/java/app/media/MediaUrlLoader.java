package app.media;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

/**
 * Glide model loader that serves com.bumptech.glide.load.model.GlideUrl URLs through PlatformImageFetcher.
 */
public final class MediaUrlLoader implements j3.o {
    /**
     * Defaults: requested size 0, width in key true, skip proxy false.
     */
    public static final com.bumptech.glide.load.Option<Integer> requestedSizeOption = com.bumptech.glide.load.Option.memory("requestedSize", 0);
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
    public final j3.o.a_2 b(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        int size;
        com.bumptech.glide.load.model.GlideUrl glideUrl = (com.bumptech.glide.load.model.GlideUrl) model;
        // Example: with width 480, a requested 300 gives 480 and a requested 800 gives 800; the
        // default 0 also gives 480.
        Integer num = (Integer) options.c(requestedSizeOption);
        // the requested size never goes below the target width
        if (num == null) {
            size = width;
        } else {
            size = num.intValue();
            if (size < width) {
                size = width;
            }
        }
        // the cache key carries the target width unless disabled
        com.bumptech.glide.load.model.GlideUrl keyUrl = Boolean.TRUE.equals(options.c(includeWidthInKeyOption)) ? new com.bumptech.glide.load.model.GlideUrl(glideUrl + "?targetWidth=" + width) : glideUrl;
        PreferencesStore preferencesStore = this.appPreferencesRepository;
        RetrofitServiceFactory retrofitServiceFactory = this.platformServices;
        // A null skip-proxy value counts as false.
        Boolean bool = (Boolean) options.c(skipProxyOption);
        return new j3.o.a_2<>(keyUrl, new PlatformImageFetcher(glideUrl, size, preferencesStore, retrofitServiceFactory, bool == null ? false : bool.booleanValue()));
    }

    @Override
    public final boolean a(Object model) {
        // Accepts every model.
        return true;
    }
}
