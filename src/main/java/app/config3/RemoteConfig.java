package app.config3;

import java.util.Map;

/**
 * The config bundled with the app, read from the assets by ConfigAssetsReader.loadConfigBundle:
 * AppConfig.Factory.create merges its "app" map with the server's and keeps the other three maps.
 */
public final class RemoteConfig {
    /** core_remote.json: the bundled side of the config ("app" map). */
    public final Map<String, Object> bundledData;

    /** core_selectors.json: channel and article selectors listed before the server's. */
    public final Map<String, Object> assetData;

    /** core_i18n.json: the app's texts by language. */
    public final Map<String, Object> defaultData;

    /** project_i18n.json: this project's texts by language. */
    public final Map<String, Object> fallbackData;

    public RemoteConfig(Map<String, Object> bundledData, Map<String, Object> assetData,
                        Map<String, Object> defaultData, Map<String, Object> fallbackData) {
        this.bundledData = bundledData;
        this.assetData = assetData;
        this.defaultData = defaultData;
        this.fallbackData = fallbackData;
    }
}
