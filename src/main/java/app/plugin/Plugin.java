/*
 * Describes one web plugin to show in the app: its URL, layout hints such as column span and
 * height ratios, browser type, user-agent choice and whether an expired token may be refreshed.
 * PluginParser builds instances from remote configuration, either from a direct URL, from a plugin
 * id plus entry point name looked up in AppConfig.plugins, or from a data map that holds one of
 * these. buildRedirectUrl then turns the plugin URL into the request the web view opens, adding
 * redirect flags and platform parameters.
 */
package app.plugin;

import android.util.Log;

import app.bookmarks.ConfigUtils;

import app.bookmarks.ConfigUtils;
import app.config.DateUtils2;
import app.config.HttpUtils;
import app.config.ParamsInterceptor;
import app.config3.AppConfig;
import app.links.AppLinks;
import enums.EnumOrdinals;
import app.json.JsonMapKt;

import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;

public final class Plugin {

    /**
     * Cache key from DateUtils2.toCacheKey over "url,<url>" or "<pluginId>,<entryPoint>",
     * depending on which parser path built the plugin.
     */
    public final String uniqueIdentifier;
    public final HttpUrl url;
    public final int columnSpan;
    public final boolean preferAsPopup;
    /**
     * Null when the entry point gives no heightRatio; the URL path defaults it to 2.0 instead.
     */
    public final Float heightRatio;
    /**
     * Only the entry point path sets this; the URL path always leaves it null.
     */
    public final Float maxHeightRatio;
    /**
     * Never 0 once PluginParser has built the plugin: both parser paths fall back to 2 when
     * nothing else yields a type.
     */
    public final int browserType;
    public final boolean useCustomUserAgent;
    public final boolean allowTokenRefresh;

    @Override
    public final String toString() {
        return new StringBuilder("Plugin(uniqueIdentifier=").append(uniqueIdentifier).append(", url=").append(url)
                .append(", columnSpan=").append(columnSpan).append(", preferAsPopup=").append(preferAsPopup)
                .append(", heightRatio=").append(heightRatio).append(", maxHeightRatio=").append(maxHeightRatio)
                .append(", browserType=").append(ConfigUtils.browserTypeValue(browserType)).append(", useCustomUserAgent=")
                .append(useCustomUserAgent).append(", allowTokenRefresh=").append(allowTokenRefresh).append(')')
                .toString();
    }

    public Plugin(String uniqueIdentifier, HttpUrl url, int columnSpan, boolean preferAsPopup, Float heightRatio, Float maxHeightRatio, int browserType, boolean useCustomUserAgent, boolean allowTokenRefresh) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.url = url;
        this.columnSpan = columnSpan;
        this.preferAsPopup = preferAsPopup;
        this.heightRatio = heightRatio;
        this.maxHeightRatio = maxHeightRatio;
        this.browserType = browserType;
        this.useCustomUserAgent = useCustomUserAgent;
        this.allowTokenRefresh = allowTokenRefresh;
    }

    /**
     * Builds from requestUrl when given, otherwise from this plugin's url, adds redirect=true and
     * app_scheme, then lets paramsInjector.platformParams append its own parameters; neither input
     * URL is modified, since HttpUrl builders produce a new URL.
     */
    public final HttpUrl buildRedirectUrl(ParamsInterceptor paramsInjector, HttpUrl requestUrl) {
        HttpUrl.Builder requestBuilder = (requestUrl == null ? this.url : requestUrl).newBuilder();
        requestBuilder.addQueryParameter("redirect", String.valueOf(true));
        // firstOrNull yields null when AppLinks.schemes is empty.
        requestBuilder.addQueryParameter("app_scheme", kotlin.collections.CollectionsKt.firstOrNull(AppLinks.schemes));
        HttpUrl newRequest = requestBuilder.build();
        return paramsInjector.platformParams.appendUrlParams(newRequest);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Plugin)) {
            return false;
        }
        Plugin other = (Plugin) o;
        if (!Objects.equals(uniqueIdentifier, other.uniqueIdentifier)) {
            return false;
        }
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (columnSpan != other.columnSpan) {
            return false;
        }
        if (preferAsPopup != other.preferAsPopup) {
            return false;
        }
        if (!Objects.equals(heightRatio, other.heightRatio)) {
            return false;
        }
        if (!Objects.equals(maxHeightRatio, other.maxHeightRatio)) {
            return false;
        }
        if (browserType != other.browserType) {
            return false;
        }
        if (useCustomUserAgent != other.useCustomUserAgent) {
            return false;
        }
        return allowTokenRefresh == other.allowTokenRefresh;
    }

    @Override
    public final int hashCode() {
        // Combines fields with the multiply-by-31 scheme; browserType enters as its EnumOrdinals
        // ordinal, so equal types give equal hashes as equals requires.
        int result = uniqueIdentifier.hashCode() * 31;
        result = (url.hashCode() + result) * 31;
        result = (Integer.hashCode(columnSpan) + result) * 31;
        result = (result + (preferAsPopup ? 1 : 0)) * 31;
        result = (result + (heightRatio == null ? 0 : heightRatio.hashCode())) * 31;
        result = (result + (maxHeightRatio != null ? maxHeightRatio.hashCode() : 0)) * 31;
        result = (EnumOrdinals.ordinal(browserType) + result) * 31;
        result = (result + (useCustomUserAgent ? 1 : 0)) * 31;
        return result + (allowTokenRefresh ? 1 : 0);
    }

    /**
     * fromData and fromEntryPoint return null rather than throwing when required configuration is
     * missing.
     */
    public static final class PluginParser {
        /**
         * A parseable "url" in data wins; otherwise both "id" and "entryPoint" are needed and the
         * plugin is resolved through fromEntryPoint. Example: data with a valid url goes to
         * fromUrl even if an id is present, while data holding only an id returns null.
         */
        public static Plugin fromData(Map data, AppConfig remoteConfig, int browserType) {
            String url = JsonMapKt.lookup("url", data, true).value(String.class, false);
            if (url != null) {
                HttpUrl httpUrl = HttpUtils.parseUrl(url);
                if (httpUrl != null) {
                    // The URL path passes 0, so the browserType argument only reaches
                    // fromEntryPoint; fromUrl then takes the type from data or the locale default.
                    return PluginParser.fromUrl(httpUrl, remoteConfig, 0, data);
                }
            }
            String pluginId = JsonMapKt.lookup("id", data, true).value(String.class, true);
            if (pluginId == null) {
                return null;
            }
            String entryPoint = JsonMapKt.lookup("entryPoint", data, true).value(String.class, true);
            if (entryPoint == null) {
                return null;
            }
            return PluginParser.fromEntryPoint(pluginId, entryPoint, remoteConfig, browserType);
        }

        public static Plugin fromUrl(HttpUrl url, AppConfig remoteConfig, int browserType, Map data) {
            Map pluginData = null;
            // Without data, the plugin whose entryPoints contain an entry whose url string equals
            // url.toString() exactly supplies the settings; the first match in map iteration order
            // wins, and with no match every setting takes its default.
            if (data == null) {
                String urlString = url.toString();
                Map plugins = (Map) remoteConfig.plugins.getValue();
                if (plugins != null) {
                    // Find the plugin that has an entry point with this url
                    for (Object candidate : plugins.values()) {
                        Map entryPoints = JsonMapKt.lookup("entryPoints", (Map) candidate, true).value(Map.class, true);
                        Map matchingEntryPoint = null;
                        if (entryPoints != null) {
                            for (Object entryPoint : entryPoints.values()) {
                                if (Objects.equals(JsonMapKt.lookup("url", (Map) entryPoint, true).value(String.class, true), urlString)) {
                                    matchingEntryPoint = (Map) entryPoint;
                                    break;
                                }
                            }
                        }
                        if (matchingEntryPoint != null) {
                            pluginData = (Map) candidate;
                            break;
                        }
                    }
                }
            } else {
                pluginData = data;
            }
            // The input to toCacheKey depends only on the URL, not on the accompanying data.
            String cacheKey = DateUtils2.toCacheKey(String.join(",", "url", url.toString()));
            Boolean popupValue;
            boolean preferAsPopup;
            // Settings are read from the plugin-level map, not from the matched entry point.
            // Defaults here: preferAsPopup true, heightRatio 2.0, columnSpan 1, allowTokenRefresh
            // false.
            if (pluginData != null && (popupValue = JsonMapKt.lookup("preferAsPopup", pluginData, true).value(Boolean.class, false)) != null) {
                preferAsPopup = popupValue;
            } else {
                preferAsPopup = true;
            }
            Float heightRatio;
            if (pluginData == null || (heightRatio = JsonMapKt.lookup("heightRatio", pluginData, true).value(Float.class, false)) == null) {
                heightRatio = 2.0F;
            }
            Integer spanValue;
            int columnSpan;
            if (pluginData != null && (spanValue = JsonMapKt.lookup("columnSpan", pluginData, true).asInt()) != null) {
                columnSpan = spanValue;
            } else {
                columnSpan = 1;
            }
            // A browserType in the plugin data overrides the argument; only when neither gives a
            // type does the locale default apply, then 2. Example: data without browserType,
            // argument 0 and an unrecognised locale default give 2.
            int configuredType = pluginData != null ? parseBrowserType(JsonMapKt.lookup("browserType", pluginData, true).value(String.class, false)) : 0;
            if (configuredType == 0) {
                if (browserType == 0) {
                    browserType = parseBrowserType(remoteConfig.getLocaleSettings().getDefaultBrowserType());
                    if (browserType == 0) {
                        browserType = 2;
                    }
                }
            } else {
                browserType = configuredType;
            }
            Boolean refreshValue;
            boolean allowTokenRefresh;
            if (pluginData != null && (refreshValue = JsonMapKt.lookup("allowTokenRefresh", pluginData, true).value(Boolean.class, true)) != null) {
                allowTokenRefresh = refreshValue;
            } else {
                allowTokenRefresh = false;
            }
            // useCustomUserAgent is always true on this path and maxHeightRatio always null.
            return new Plugin(cacheKey, url, columnSpan, preferAsPopup, heightRatio, null, browserType, true, allowTokenRefresh);
        }

        /**
         * Resolves plugins[pluginId], then its entry point, and builds the plugin from the entry
         * point's settings; any missing step logs a warning with the reason under tag Plugins and
         * returns null.
         */
        public static Plugin fromEntryPoint(String pluginId, String entryPoint, AppConfig remoteConfig, int browserType) {
            Map plugins = (Map) remoteConfig.plugins.getValue();
            Map pluginData = plugins == null ? null : (Map) plugins.get(pluginId);
            String str;
            if (pluginData == null) {
                str = ConfigUtils.concatStrings("Plugin with id '", pluginId, "' not found...");
            } else {
                // The entry point is fetched by handing the single key "entryPoints." + entryPoint
                // to lookup.
                Map entryPointData = JsonMapKt.lookup("entryPoints." + entryPoint, pluginData, true).value(Map.class, true);
                if (entryPointData == null) {
                    str = "Plugin entry point with id '" + entryPoint + "' not found..., pluginData: " + pluginData;
                } else {
                    // Unlike fromUrl, a non-zero browserType argument wins here over the entry
                    // point's own browserType; the locale default and then 2 are fallbacks.
                    if (browserType == 0) {
                        browserType = parseBrowserType(JsonMapKt.lookup("browserType", entryPointData, true).value(String.class, true));
                    }
                    if (browserType == 0) {
                        browserType = parseBrowserType(remoteConfig.getLocaleSettings().getDefaultBrowserType());
                        if (browserType == 0) {
                            browserType = 2;
                        }
                    }
                    String link = JsonMapKt.lookup("url", entryPointData, true).value(String.class, true);
                    HttpUrl pluginUrl = link == null ? null : HttpUtils.parseUrl(link);
                    // A missing or unparseable entry point url drops through to the warning below.
                    if (pluginUrl != null) {
                        String cacheKey = DateUtils2.toCacheKey(String.join(",", pluginId, entryPoint));
                        // This path reads "popup" with default false, whereas fromUrl reads
                        // "preferAsPopup" with default true.
                        Boolean popupValue = JsonMapKt.lookup("popup", entryPointData, true).value(Boolean.class, true);
                        boolean preferAsPopup = popupValue == null ? false : popupValue.booleanValue();
                        // Both ratios stay null when absent; no default is applied here.
                        Float heightRatio = JsonMapKt.lookup("heightRatio", entryPointData, true).asFloat();
                        Float maxHeightRatio = JsonMapKt.lookup("maxHeightRatio", entryPointData, true).asFloat();
                        Integer spanValue = JsonMapKt.lookup("span", entryPointData, true).asInt();
                        int columnSpan;
                        // "span" is preferred over "columnSpan"; with neither, the span is 1.
                        if (spanValue == null && (spanValue = JsonMapKt.lookup("columnSpan", entryPointData, true).asInt()) == null) {
                            columnSpan = 1;
                        } else {
                            columnSpan = spanValue;
                        }
                        Boolean userAgentValue = JsonMapKt.lookup("useCustomUserAgent", entryPointData, true).value(Boolean.class, true);
                        boolean useCustomUserAgent = userAgentValue == null ? true : userAgentValue.booleanValue();
                        // Token refresh permission comes from the plugin level, shared by all its
                        // entry points, while the user agent choice comes from the entry point and
                        // defaults to true.
                        Boolean refreshValue = JsonMapKt.lookup("allowTokenRefresh", pluginData, true).value(Boolean.class, true);
                        boolean allowTokenRefresh = refreshValue == null ? false : refreshValue.booleanValue();
                        return new Plugin(cacheKey, pluginUrl, columnSpan, preferAsPopup, heightRatio, maxHeightRatio, browserType, useCustomUserAgent, allowTokenRefresh);
                    }
                    str = "link not found for entry point with id '" + entryPoint + "'...";
                }
            }
            Log.w("Plugins", str);
            return null;
        }

        /** Returns the browser type whose key equals {@code name}, or 0 when there is none. */
        private static int parseBrowserType(String name) {
            // Callers treat the 0 result as unset and move on to their next fallback; a null name
            // skips the scan.
            if (name != null) {
                for (int type : EnumOrdinals.values(3)) {
                    if (Objects.equals(ConfigUtils.browserTypeValue(type), name)) {
                        return type;
                    }
                }
            }
            return 0;
        }
    }
}
