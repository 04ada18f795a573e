package app.media;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;

/**
 * Glide model loader that serves j3.g_2 URLs through PlatformImageFetcher.
 */
public final class MediaUrlLoader implements j3.o {
    /**
     * Defaults: requested size 0, width in key true, skip proxy false.
     */
    public static final d3.h_2<Integer> requestedSizeOption = d3.h_2.a(0, "requestedSize");
    public static final d3.h_2<Boolean> includeWidthInKeyOption = d3.h_2.a(Boolean.TRUE, "includeWidthInKey");
    public static final d3.h_2<Boolean> skipProxyOption = d3.h_2.a(Boolean.FALSE, "skipProxy");
    public final PreferencesStore appPreferencesRepository;
    public final RetrofitServiceFactory platformServices;

    public static final class SizeOptions {
        public static d3.h_2 getSkipProxyOption() {
            return MediaUrlLoader.skipProxyOption;
        }
    }

    public MediaUrlLoader(PreferencesStore appPreferencesRepository, RetrofitServiceFactory platformServices) {
        this.appPreferencesRepository = appPreferencesRepository;
        this.platformServices = platformServices;
    }

    @Override
    public final j3.o.a_2 b(Object model, int width, int height, d3.i_2 options) {
        int size;
        j3.g_2 glideUrl = (j3.g_2) model;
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
        j3.g_2 keyUrl = Boolean.TRUE.equals(options.c(includeWidthInKeyOption)) ? new j3.g_2(glideUrl + "?targetWidth=" + width) : glideUrl;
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
