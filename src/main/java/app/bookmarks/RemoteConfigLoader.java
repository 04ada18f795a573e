/*
 * Deferred loader behind FeatureConfig's settings. When invoked, it asks the AppConfig to collect
 * settings for the feature's context under the category name that EnumMappers derives from the
 * feature's int key.
 */
package app.bookmarks;

import app.config3.AppConfig;
import app.util2.EnumMappers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigLoader extends Lambda implements Function0 {
    public final AppConfig remoteConfig;
    public final FeatureConfig config;

    public RemoteConfigLoader(AppConfig appConfig, FeatureConfig featureConfig) {
        super(0);
        this.remoteConfig = appConfig;
        this.config = featureConfig;
    }

    @Override
    public final Object invoke() {
        AppConfig appConfig = this.remoteConfig;
        FeatureConfig featureConfig = this.config;
        return appConfig.collectConfig(featureConfig.context, EnumMappers.settingsCategoryName(featureConfig.key));
    }
}
