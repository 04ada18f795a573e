/*
 * Holds one merged app configuration and answers lookups against it. Factory.create merges the
 * bundled and remote "app" maps, hashes the result and its "resources" map, and passes both hashes
 * to the constructor. equals and hashCode use only the config hash. Most derived views (sections,
 * themes, images, selector lists, conditions by id) are kotlin.Lazy fields computed from
 * remoteData on first read and reused afterwards. Context-aware lookups walk a ContextNode's
 * parent chain, ask the selectors of each node's type whether they match, and fall back to the
 * global config. getLocale and getLanguage2 can also change the default locale and the stored
 * language preference.
 */
package app.config3;

import android.content.Context;
import android.text.format.DateUtils;

import app.bookmarks.ArticleSettings;
import app.bookmarks.ChannelsConfig;
import app.bookmarks.ConversationConfig;
import app.bookmarks.MediaConfig;
import app.bookmarks.ObvaVexConfiguration;
import app.config.ConditionEvaluator;
import app.config.DateUtils2;
import app.config.HttpUtils;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.profiles.ProfileField;
import app.settings2.PreferencesStore;
import app.strings.Translator;
import app.theme2.LocalImageResource;
import app.theme2.ThemeConfig;
import app.user.profile.User;
import app.user.profile.UserProfileRepository;
import app.util2.EnumMappers;

import context.ChannelContext;
import context.ContextNode;
import context.ContextType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Configuration built from remote data and bundled assets. Provides cached
 * accessors for themes, images, selectors and the locale.
 */
public final class AppConfig {

    /** Shared preference repository used to store the chosen language. */
    public final PreferencesStore appPreferences;

    /** Repository of the user profile that may hold a preferred language. */
    public final UserProfileRepository userProfile;

    /** Base address of remote resources, or null when not configured. */
    public final okhttp3.HttpUrl resourceBaseUrl;

    /** Raw theme map at "config.themes". */
    public final kotlin.Lazy themes =
            n7.a0_2.d0(new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // May be null when "config.themes" is absent; themeMap checks for that before
                    // iterating.
                    return (Map) AppConfig.this.findAt("config.themes").castTo(Map.class, true);
                }
            });

    /** Theme configurations keyed by theme name. */
    public final kotlin.Lazy themeMap =
            n7.a0_2.d0(new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    Map map = null;
                    Map themeData = (Map) AppConfig.this.themes.getValue();
                    if (themeData != null) {
                        // Each entry becomes a (name, ThemeConfig) pair that uses the key twice,
                        // so "dark" -> {...} yields ("dark", ThemeConfig("dark", {...})). Keys
                        // must be strings and values must be maps, or the casts below throw
                        // ClassCastException.
                        ArrayList themePairs = new ArrayList(themeData.size());
                        final Iterator iterator3 = themeData.entrySet().iterator();
                        while (iterator3.hasNext()) {
                            Map.Entry entry3 = (Map.Entry) iterator3.next();
                            final String str = (String) entry3.getKey();
                            Map spec = (Map) entry3.getValue();
                            ThemeConfig map2 = new ThemeConfig(str, spec);
                            themePairs.add(new kotlin.Pair(str, map2));
                        }
                        map = rh.e0_2.i0(themePairs);
                    }
                    // Without a theme map the fallback constant is passed instead. Whichever map
                    // results goes through JsonMapKt.deepCopy before it is cached.
                    return JsonMapKt.deepCopy(map != null ? map : rh.w_2.s);
                }
            });

    /** Image map read from the "images" entry of the pages section. */
    public final kotlin.Lazy images = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    Map page = (Map) AppConfig.this.pageData.getValue();
                    // Null when the section read by pageData is missing; getColor and getImage
                    // then return null.
                    return page != null ? (Map) JsonMapKt.selectValue("images", page, true).castTo(Map.class, true) : null;
                }
            }
    );

    /** Plugin configuration. */
    public final kotlin.Lazy plugins = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    return (Map) JsonMapKt.selectValue("plugins", AppConfig.this.remoteData, true).castTo(Map.class, true);
                }
            }
    );

    /** Channel configuration read from keyed section 11. */
    public final kotlin.Lazy adsConfig = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    Map config = (Map) AppConfig.this.findKeyedConfig(11).castTo(Map.class, true);
                    // A missing or non-map section 11 still yields a ChannelsConfig, built from
                    // the fallback constant, so getAdsConfig always returns an object.
                    return new ChannelsConfig(config == null ? rh.w_2.s : config);
                }
            }
    );

    /** Source type map at "config.sourceTypes". */
    public final kotlin.Lazy sourceTypes = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    return (Map) AppConfig.this.findAt("config.sourceTypes").castTo(Map.class, true);
                }
            }
    );

    /** Styles section. */
    public final kotlin.Lazy styles = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Read by createThemeConfig, which hands this section to the Translator.
                    return AppConfig.this.getSection(6);
                }
            }
    );

    /** Section holding per-context configuration. */
    public final kotlin.Lazy dimens = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Consulted per context type by findConfigForContext, and under its
                    // "condition" key by collectConfig.
                    return AppConfig.this.getSection(4);
                }
            }
    );

    /** Section holding the channel and article selectors. */
    public final kotlin.Lazy contentData = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Its "channel" and "article" lists are combined with the asset lists in
                    // channels and articles.
                    return AppConfig.this.getSection(5);
                }
            }
    );

    /** Section holding images and templates. */
    public final kotlin.Lazy pageData = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Source of both images and templates.
                    return AppConfig.this.getSection(1);
                }
            }
    );

    /** Channel selectors from the assets followed by the remote ones. */
    public final kotlin.Lazy channels = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    Map content = (Map) AppConfig.this.contentData.getValue();
                    List remoteList = content != null
                            ? (List) JsonMapKt.selectValue("channel", content, true).castTo(List.class, true)
                            : null;
                    // A missing or non-list "channel" entry on either side is swapped for the
                    // fallback constant, so the other side still contributes.
                    if (remoteList == null) {
                        remoteList = rh.v_2.s;
                    }
                    List assetList = (List) JsonMapKt.selectValue("channel", AppConfig.this.assetData, true).castTo(List.class, true);
                    if (assetList == null) {
                        assetList = rh.v_2.s;
                    }
                    ArrayList mergedList = rh.t_2.K0(assetList, remoteList);

                    ArrayList input = mergedList;
                    ArrayList result = new ArrayList(rh.n_2.f0(input, 10));
                    for (Object item : input) {
                        // Every combined element must be a map, or this cast throws
                        // ClassCastException. findChannelSelectorConfig scans the resulting list
                        // in order and returns the first id match.
                        ChannelSelectorConfig cConfig = new ChannelSelectorConfig((Map) item);
                        result.add(cConfig);
                    }
                    return result;
                }
            }
    );

    /** Article selectors from the assets followed by the remote ones. */
    public final kotlin.Lazy articles = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    final Map content = (Map) AppConfig.this.contentData.getValue();
                    List remoteList = content != null
                            ? (List) JsonMapKt.selectValue("article", content, true).castTo(List.class, true)
                            : null;
                    if (remoteList == null) {
                        remoteList = rh.v_2.s;
                    }
                    List assetList = (List) JsonMapKt.selectValue("article", AppConfig.this.assetData, true).castTo(List.class, true);
                    if (assetList == null) {
                        assetList = rh.v_2.s;
                    }
                    ArrayList mergedList = rh.t_2.K0(assetList, remoteList);
                    final AppConfig appConfig = AppConfig.this;

                    ArrayList input = mergedList;
                    ArrayList articles = new ArrayList(rh.n_2.f0(input, 10));
                    for (Object item : input) {
                        // Each article selector gets a ChannelSelectorFunction bound to this
                        // instance, so it can resolve channel selectors by id later. That call
                        // reads the channels lazy at call time, not a copy taken now.
                        ArticleSelectorConfig aConfig = new ArticleSelectorConfig(new ChannelSelectorFunction(appConfig), (Map) item);
                        articles.add(aConfig);
                    }
                    return articles;
                }
            }
    );

    /** Conditions that have an id, keyed by that id. */
    public final kotlin.Lazy conditionsById = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    final List conditionList = (List) AppConfig.this.findAt("conditions").castTo(List.class, true);
                    if (conditionList != null) {
                        ArrayList content = new ArrayList();
                        for (final Object element : conditionList) {
                            // Only conditions whose "id" reads as a string are kept, and each
                            // element must be a map or the cast throws. For [{id:"a"}, {no id},
                            // {id:"b"}] the second element is dropped and the result is keyed by
                            // "a" and "b".
                            if (JsonMapKt.selectValue("id", (Map) element, true).castTo(String.class, true) != null) {
                                content.add(element);
                            }
                        }
                        ArrayList pairs = new ArrayList(rh.n_2.f0(content, 10));
                        for (Object iterator : content) {
                            final Object id = JsonMapKt.selectValue("id", (Map) iterator, true).castTo(String.class, true);
                            ci.i_2.d(id);
                            pairs.add(new kotlin.Pair(id, iterator));
                        }
                        return rh.e0_2.i0(pairs);
                    }
                    // Null, not empty, when "conditions" is absent or not a list; collectConfig
                    // then skips condition matching entirely.
                    return null;
                }
            }
    );

    /** Profile filters at "profileFilters". */
    public final kotlin.Lazy profileFilters = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Read by findProfileFilter; null when the entry is absent.
                    return (Map) AppConfig.this.findAt("profileFilters").castTo(Map.class, true);
                }
            }
    );

    /** Templates read from the "templates" entry of the pages section. */
    public final kotlin.Lazy templates = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    Map page = (Map) AppConfig.this.pageData.getValue();
                    Object templateData = page != null ? page.get("templates") : null;
                    // Unlike images, this value is read with Map.get plus an instanceof check, so
                    // a non-map "templates" value simply gives null.
                    return templateData instanceof Map ? (Map) templateData : null;
                }
            }
    );

    /**
     * Hash set by Factory.create from the "resources" map. When that map is absent the hashed text
     * is "null", so every such config gets the same value.
     */
    public final String resourcesHash;

    /**
     * Hash of the merged configuration from Factory.create; equals and hashCode compare nothing
     * else.
     */
    public final String configHash;

    /**
     * Passed into the Translator built by createThemeConfig, together with fallbackData, the
     * styles section and the current language.
     */
    public final Map<String, Object> defaultData;

    public final Map<String, Object> fallbackData;

    /**
     * Holds the merged "app" map when built through Factory.create; findAt, getSection and the
     * lazy fields all read from it.
     */
    public final Map<String, Object> remoteData;

    /**
     * Only its "channel" and "article" lists are read here, as the first part of the channels and
     * articles lists.
     */
    public final Map<String, Object> assetData;

    /** Language settings of the configuration. */
    public final kotlin.Lazy localeSettings = n7.a0_2.d0(
            new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    // Supplies the forced and allowed languages that getLocale uses.
                    return new ArticleSettings(AppConfig.this);
                }
            }
    );

    /**
     * Stores every argument unchanged; resourceBaseUrl is the only value derived here.
     */
    public AppConfig(
            Map remoteData,
            Map assetData,
            Map defaultData,
            Map fallbackData,
            String configHash,
            String resourcesHash,
            PreferencesStore appPreferences,
            UserProfileRepository userProfile
    ) {
        this.remoteData = remoteData;
        this.assetData = assetData;
        this.defaultData = defaultData;
        this.fallbackData = fallbackData;
        this.configHash = configHash;
        this.resourcesHash = resourcesHash;
        this.appPreferences = appPreferences;
        this.userProfile = userProfile;

        String apiUrl = (String) JsonMapKt.selectValue("resources.url", remoteData, true).castTo(String.class, true);
        okhttp3.HttpUrl parseUrl = apiUrl != null ? HttpUtils.parseUrl(apiUrl) : null;

        // Stays null when "resources.url" is absent or not a string; otherwise it holds whatever
        // HttpUtils.parseUrl returned.
        this.resourceBaseUrl = parseUrl;
    }

    public AppConfig() {
        throw null;
    }

    /**
     * Returns the language of the current locale and stores it in the preferences
     * when it differs from the stored one.
     */
    public final String getLanguage2() {
        // Calling getLocale here may also reset the default locale, as described there.
        String lang = getLocale().getLanguage();
        if (!ci.i_2.b(lang, this.appPreferences.getPreferencesOrDefault().language)) {
            PreferencesStore appPreferences = this.appPreferences;
            ci.i_2.f(lang, "lang");
            // The preference is written only on this branch; when the stored language already
            // agrees, nothing is written.
            appPreferences.setLanguage(lang);
        }
        ci.i_2.f(lang, "lang");
        return lang;
    }

    /**
     * Picks the locale from the forced language, the user's language, the device
     * language or the first allowed language, in that order, falling back to "en".
     * Also makes it the default locale when its language differs.
     */
    public final Locale getLocale() {
        // Reads the profile LiveData's current value synchronously. With no loaded user, lang
        // starts null and the device or allowed-list path decides.
        User user = (User) this.userProfile.getProfileLiveData().getValue();
        String lang = user != null
                ? user.getProfileString(ProfileField.LANGUAGE.getPropertyName())
                : null;
        // A forced language is taken as is, without a check against the allowed list, and it
        // overrides any user language.
        if (this.getLocaleSettings().getForcedLanguage() != null) {
            lang = this.getLocaleSettings().getForcedLanguage();
        } else {
            List<String> userAllowed = lang != null ? this.getLocaleSettings().getAllowedLanguages() : null;
            // A null allowed list accepts any language. Example: no forced language, user "de",
            // allowed ["en","fr"], device "fr": "de" is rejected, the device check passes, and the
            // result is "fr". With a null allowed list, the user's "de" is kept.
            if (lang == null || !(userAllowed == null || userAllowed.contains(lang))) {
                Locale curr = Locale.getDefault();
                String currLang = curr.getLanguage();
                ci.i_2.f(currLang, "getDefault().language");
                List<String> deviceAllowed = this.getLocaleSettings().getAllowedLanguages();
                if (deviceAllowed == null || deviceAllowed.contains(currLang)) {
                    lang = Locale.getDefault().getLanguage();
                } else {
                    List<String> allowedLanguages = this.getLocaleSettings().getAllowedLanguages();
                    String defaultLanguage = null;
                    if (allowedLanguages != null) {
                        defaultLanguage = (String) rh.t_2.u0(allowedLanguages);
                    }
                    // The literal "en" is reached only when an allowed list exists, excludes the
                    // device language, and the lookup on that list yields null.
                    lang = defaultLanguage != null ? defaultLanguage : "en";
                }
            }
        }
        Locale locale = Locale.forLanguageTag(lang);
        if (!ci.i_2.b(locale.getLanguage(), Locale.getDefault().getLanguage())) {
            // Locale.setDefault changes the process-wide default, so later calls see the chosen
            // language as the device language in the branch above.
            Locale.setDefault(locale);
        }
        return locale;
    }

    /**
     * Creates a translator for the styles section in the current language.
     */
    public final Translator createThemeConfig() {
        // Goes through getLanguage2, so building a translator can also write the stored language
        // preference.
        return new Translator
                (
                        (Map) this.styles.getValue(),
                        this.defaultData,
                        this.fallbackData,
                        this.getLanguage2()
                );
    }

    /**
     * Resolves a resource name to its value, taking the "dark" variant when
     * requested and present.
     */
    public final String getColor(String resourceName, boolean isDarkMode) {
        ci.i_2.g(resourceName, "resourceName");
        Map images = (Map) this.images.getValue();
        String color = null;
        if (images != null) {
            // A map entry gives its "light" value, replaced by "dark" only in dark mode when
            // "dark" is present; otherwise the entry itself is read as a string. Example:
            // {"accent":{"light":"#fff","dark":"#000"}} gives "#000" in dark mode and "#fff"
            // otherwise, while {"accent":"#123"} gives "#123" in both.
            final JsonValue resourceValue = JsonMapKt.selectValue(resourceName, images, true);
            Map resource = (Map) resourceValue.castTo(Map.class, false);
            if (resource != null) {
                color = (String) JsonMapKt.selectValue("light", resource, true).castTo(String.class, true);
                final String dark = (String) JsonMapKt.selectValue("dark", resource, true).castTo(String.class, true);
                if (isDarkMode && dark != null) {
                    color = dark;
                }
            }
            // Reached when the entry is not a map, or when it has neither a "light" value nor an
            // applicable "dark" one.
            if (color == null) {
                return (String) resourceValue.castTo(String.class, false);
            }
        }
        // Null when the images map itself is absent.
        return color;
    }

    /**
     * Resolves an image name into an image resource, taking the "dark" variant
     * when requested and present.
     */
    public final LocalImageResource getImage(String imageName, boolean isDarkMode) {
        ci.i_2.g(imageName, "imageName");
        Map images = (Map) this.images.getValue();
        if (images != null) {
            LocalImageResource image = null;
            // Uses the same light/dark rules as getColor, and wraps the chosen name in a
            // LocalImageResource with a null first argument.
            final JsonValue imageValue = JsonMapKt.selectValue(imageName, images, true);
            Map resource = (Map) imageValue.castTo(Map.class, false);
            if (resource != null) {
                String light = (String) JsonMapKt.selectValue("light", resource, true).castTo(String.class, true);
                final String dark = (String) JsonMapKt.selectValue("dark", resource, true).castTo(String.class, true);
                if (isDarkMode && dark != null) {
                    light = dark;
                }
                if (light != null) {
                    image = new LocalImageResource(null, light);
                }
            }
            if (image == null) {
                // Fallback for plain string entries; a missing entry, or one that is neither a map
                // nor a string, gives null.
                String rawName = (String) imageValue.castTo(String.class, false);
                if (rawName == null) {
                    return null;
                }
                image = new LocalImageResource(null, rawName);
            }
            return image;
        } else {
            return null;
        }
    }

    /**
     * Finds the first profile filter among the given names whose condition holds.
     */
    public final JsonValue findProfileFilter(List<String> filterNames, ConditionEvaluator conditions) {
        // filterNames is dereferenced without a check, so it must be non-null.
        ci.i_2.g(conditions, "conditions");
        Map filters = (Map) this.profileFilters.getValue();
        if (filters != null) {
            LinkedHashMap map = new LinkedHashMap();
            // The order follows iteration of the profileFilters map, not filterNames. With filters
            // {a, b, c}, names ["c", "a"] and both conditions true, "a" is returned.
            for (Object item : filters.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (filterNames.contains(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator iterator3 = map.values().iterator();
            Object obj2 = null;
            while (iterator3.hasNext()) {
                Object candidate = iterator3.next();
                Map map2 = candidate instanceof Map ? (Map) candidate : null;
                // Non-map filter values are skipped; each map's "condition" entry is evaluated
                // with the user context.
                if (map2 != null && conditions.evaluateWithUser(JsonMapKt.selectValue("condition", map2, true))) {
                    obj2 = candidate;
                    break;
                }
            }
            if (obj2 != null) {
                return new JsonValue(obj2);
            }
        }
        return null;
    }

    /** Factory for creating AppConfig from configuration data. */
    public static final Factory Companion = new Factory();

    /** Factory for building AppConfig instances from app data. */
    public static final class Factory {

        /**
         * Builds the configuration from the "app" entries of the remote data and
         * the assets; returns null when either is missing.
         */
        public static AppConfig create
        (
                Map<String, Object> remoteData,
                RemoteConfig assets,
                PreferencesStore appPreferencesRepository,
                UserProfileRepository userProfileRepository
        ) {
            ci.i_2.g(remoteData, "remoteData");
            ci.i_2.g(assets, "assets");
            ci.i_2.g(appPreferencesRepository, "appPreferencesRepository");
            ci.i_2.g(userProfileRepository, "userProfileRepository");

            // Together with the null check below, this returns null both when "app" is absent and
            // when it is not a map.
            if (!(remoteData.containsKey("app")))
                return null;

            final Map server = (Map) JsonMapKt.selectValue("app", remoteData, true).castTo(Map.class, true);
            if (server == null)
                return null;

            // The bundled assets must also hold an "app" map, or no configuration is built.
            final Map assetData3 = (Map) JsonMapKt.selectValue("app", assets.bundledData, true).castTo(Map.class, true);

            if (assetData3 == null)
                return null;

            // The asset map is listed before the server map in the merge input.
            final Map<String, Object> remoteData2 = JsonMapKt.mergeAll((List) c9.g_2.L(new Map[] {assetData3, server}));
            // The hash input comes from JsonMapKt.toSortedDeep of the merged map, so configHash,
            // and with it equality, follows the merged content.
            final String json = androidx.lifecycle.a1_2.c0(JsonMapKt.toSortedDeep(remoteData2));
            ci.i_2.d(json);
            final String hash = DateUtils2.hash(json);
            final Map resources = (Map) JsonMapKt.selectValue("resources", remoteData2, true).castTo(Map.class, true);
            // When there is no "resources" map, String.valueOf(null) makes the hashed text "null".
            final String hash2 = DateUtils2.hash(String.valueOf(resources != null ? JsonMapKt.toSortedDeep(resources) : null));

            // remoteData becomes the merged map, while assetData, defaultData and fallbackData
            // come from other fields of RemoteConfig.
            return new AppConfig
                    (
                            remoteData2,
                            assets.assetData,
                            assets.defaultData,
                            assets.fallbackData,
                            hash,
                            hash2,
                            appPreferencesRepository,
                            userProfileRepository
                    );
        }
    }

    /**
     * Collects the configuration maps for the given key from matching conditions,
     * the context chain (only the innermost channel context) and the global config,
     * and merges them.
     */
    public final Map<String, Object> collectConfig(ContextNode context, String key) {
        Map conditionsById;
        Map dimens;
        Map conditionConfig;
        ci.i_2.g(context, "context");
        ci.i_2.g(key, "key");

        // Maps are added in a fixed order: the merged condition matches first, then the context
        // chain from innermost outward, then the global config. That list is handed to
        // mergeAllReversed at the end.
        ArrayList configMaps = new ArrayList();

        final Map conditionsMap;
        // Condition matching needs all three: conditionsById, the dimens section and its
        // "condition" map. If any one is missing, this step is skipped.
        if ((conditionsById = (Map) this.conditionsById.getValue()) != null
                && (dimens = (Map) this.dimens.getValue()) != null
                && (conditionConfig = (Map) JsonMapKt.selectValue("condition", dimens, true).castTo(Map.class, true)) != null) {
            ArrayList matchedConfigs = new ArrayList();
            for (Object item : conditionsById.entrySet()) {
                Map.Entry it = (Map.Entry) item;
                String recIdMix = (String) JsonMapKt.selectValue("id", (Map) it.getValue(), true).castTo(String.class, true);
                Map selectValue;
                // A condition contributes only if it has a string id, dimens.condition holds a map
                // at id + ".config." + key, and the condition evaluates true for this context.
                // With id "premium" and key "feed", the path is "premium.config.feed".
                if (recIdMix == null
                        || (selectValue = (Map) JsonMapKt.selectValue(recIdMix + ".config." + key, conditionConfig, true).castTo(Map.class, true)) == null
                        || !context.getConditionEvaluator().evaluateWithUser(new JsonValue(it.getValue()))) {
                    selectValue = null;
                }
                if (selectValue != null) {
                    matchedConfigs.add(selectValue);
                }
            }
            conditionsMap = JsonMapKt.mergeAllReversed(matchedConfigs);
        } else {
            conditionsMap = null;
        }

        if (conditionsMap != null) {
            configMaps.add(conditionsMap);
        }

        ContextNode ctx = context;
        boolean done = false;

        while (ctx != null) {
            ContextNode parentNode = ctx.parent;
            ContextNode contextNode = ctx;
            // After the first ChannelContext, outer ChannelContexts are skipped, but other nodes
            // still count. For Article, Channel A, Channel B, Root, only B is left out.
            if (!(contextNode instanceof ChannelContext) || !done) {
                if (contextNode instanceof ChannelContext)
                    done = true;

                JsonValue scopedValue = findConfigForContext(contextNode, ci.i_2.l(key, "config."));
                // A null or non-map result from a node adds nothing.
                if (scopedValue != null && !scopedValue.isNull()) {
                    Map map6 = (Map) scopedValue.castTo(Map.class, false);
                    if (map6 != null)
                        configMaps.add(map6);
                }
            }
            ctx = parentNode;
        }

        // Global config at the same key is added last, so it ends the list passed to
        // mergeAllReversed.
        Map globalConfig = (Map) findAt(ci.i_2.l(key, "config.")).castTo(Map.class, true);
        if (globalConfig != null) {
            configMaps.add(globalConfig);
        }
        return JsonMapKt.mergeAllReversed(configMaps);
    }

    /**
     * Returns the configuration for the given type name from section 8.
     */
    public final Map<String, Object> getTypeConfig(String typeName) {
        // Reads section 8 on every call; null when the section or the type's entry is missing.
        Map styles = getSection(8);
        if (styles == null)
            return null;

        return (Map) JsonMapKt.selectValue(typeName, styles, true).castTo(Map.class, true);
    }

    /**
     * Finds scoped configuration for the supplied scope identifier.
     */
    public final JsonValue findScopedConfig(ContextNode context, String scopeName) {
        ci.i_2.g(context, "context");
        ci.h_2.d(2, "key");

        // Returns null in the same cases as findConfigForContext.
        return findConfigForContext(context, androidx.activity.j_2.c(2) + "." + scopeName);
    }

    /**
     * Finds the configuration at the given path for the context, merged from the
     * selectors of its type that match it.
     */
    public final JsonValue findConfigForContext(ContextNode context, String path) {
        ci.i_2.g(context, "context");
        ci.i_2.g(path, "path");

        // Null here means the context has no type. This is distinct from the JsonValue(null)
        // returned when the type exists but no selector contributes.
        final ContextType type = (ContextType) context.typeLazy$delegate.getValue();
        if (type == null)
            return null;

        Map dimConf = (Map) this.dimens.getValue();
        // The type's entry in the dimens section is looked up by type.value and holds config keyed
        // by selector id; null when either is missing.
        Map composed = dimConf == null ? null : (Map) JsonMapKt.findValue(type.value, dimConf, true);
        if (composed == null)
            return null;

        List configs;
        // Only ordinals 1 and 2 have selector lists (articles and channels). Every other ordinal
        // ends with an empty list and so returns JsonValue(null).
        switch (type.ordinal()) {
            case 1:
            case 2: {
                final Iterable conf;
                switch (type.ordinal()) {
                    case 1: {
                        conf = this.getArticles();
                        break;
                    }
                    case 2: {
                        conf = (List) this.channels.getValue();
                        break;
                    }
                    default:
                        // Unreachable, since the outer case admits only ordinals 1 and 2.
                        throw new IllegalArgumentException();
                }

                // Config items of the selectors matching the context
                ArrayList configItems = new ArrayList();
                for (final Object recs : conf) {
                    final Map selectorConf;
                    String recId;
                    JsonValue contextConf;
                    // Each selector must be a ConditionRule. It counts only if it matches the
                    // context, has an id, and has a non-null value at id + "." + path.
                    if (((ConditionRule) recs).matches(context)
                            && (recId = ((ConditionRule) recs).id) != null
                            && !(contextConf = JsonMapKt.selectValue(recId + "." + path, composed, true)).isNull()) {
                        selectorConf = (Map) contextConf.castTo(Map.class, false);
                        if (selectorConf == null) {
                            // A non-map value from a matching selector is returned at once, and
                            // maps from earlier selectors are dropped. For path "layout.main", a
                            // string at "s1.layout.main" is returned even if s0 already gave a
                            // map.
                            return contextConf;
                        }
                    } else {
                        selectorConf = null;
                    }

                    if (selectorConf != null)
                        configItems.add(selectorConf);
                }
                configs = configItems;
                break;
            }
            case 3:
                JsonMapKt.selectValue("TBD." + path, composed, true);
                configs = rh.v_2.s;
                break;
            default:
                configs = rh.v_2.s;
                break;
        }

        // Maps from all matching selectors are passed, in selector list order, to
        // mergeAllReversed.
        return configs.isEmpty() ? new JsonValue(null) : new JsonValue(JsonMapKt.mergeAllReversed(configs));
    }

    /** Returns the article selectors. */
    public final List<ArticleSelectorConfig> getArticles() {
        return (List<ArticleSelectorConfig>) this.articles.getValue();
    }

    /** Finds a channel selector by identifier. */
    public final ChannelSelectorConfig findChannelSelectorConfig(String selectorId) {
        ci.i_2.g(selectorId, "selectorId");

        // Each call scans the cached channels list linearly and the first selector whose id equals
        // selectorId wins, so with duplicate ids the earlier entry shadows later ones.
        final Iterator iterator = ((List) this.channels.getValue()).iterator();
        Object next;
        while (true) {
            // Resetting next before each step makes an exhausted iterator return null rather than
            // the last element seen.
            next = null;
            if (!iterator.hasNext()) {
                break;
            }
            next = iterator.next();
            if (ci.i_2.b(((ChannelSelectorConfig) next).id, selectorId)) {
                break;
            }
        }
        return (ChannelSelectorConfig) next;
    }

    /**
     * Looks up the configuration of a keyed section.
     */
    public final JsonValue findKeyedConfig(int category) {
        ci.h_2.d(category, "key");

        // Sections 1, 9, 11 and 12 are read through here by the getters below; the path is built
        // from settingsCategoryName(category).
        return findAt(ci.i_2.l(EnumMappers.settingsCategoryName(category), "config."));
    }

    /**
     * Finds "config." + path along the context chain, skipping channel contexts
     * after the first one when firstChannelOnly is true, then in the global config.
     */
    public final JsonValue findConfig(ContextNode context, String path, Boolean firstChannelOnly) {
        ci.i_2.g(path, "path");

        String key = "config." + path;
        // With no context, only the global config is consulted.
        if (context == null)
            return this.findAt(key);

        ContextNode currentNode = context;
        boolean isDone = false;
        while (currentNode != null) {
            ContextNode nextNode = currentNode != null ? currentNode.parent : null;
            ci.i_2.d(currentNode);
            // Unlike collectConfig, nothing is merged: the innermost node with a non-null value
            // wins. Channel skipping applies only when firstChannelOnly is Boolean.TRUE; null or
            // false visits every ChannelContext.
            if (!(currentNode instanceof ChannelContext) || !isDone) {
                if (currentNode instanceof ChannelContext && ci.i_2.b(firstChannelOnly, Boolean.TRUE))
                    isDone = true;

                JsonValue choiceCheck = findConfigForContext(currentNode, key);

                if (choiceCheck != null && !choiceCheck.isNull())
                    return choiceCheck;
            }
            currentNode = nextNode;
        }
        // Reached when no node along the chain supplies a value.
        return this.findAt(key);
    }

    /**
     * Looks up a layout definition at "layout." + name along the context chain
     * (only the innermost channel context), then in the global config.
     */
    public final JsonValue findLayout(ContextNode context, String name) {
        String key = "layout." + name;
        if (context == null)
            return this.findAt(key);

        ContextNode currentNode = context;
        boolean isDone = false;
        while (currentNode != null) {
            ContextNode nextNode = currentNode != null ? currentNode.parent : null;
            ci.i_2.d(currentNode);
            if (!(currentNode instanceof ChannelContext) || !isDone) {
                // Always stops at the first ChannelContext, with no flag to change that, and
                // returns the innermost non-null match.
                if (currentNode instanceof ChannelContext)
                    isDone = true;

                JsonValue choice_check = findConfigForContext(currentNode, key);

                if (choice_check != null && !choice_check.isNull())
                    return choice_check;
            }
            currentNode = nextNode;
        }
        return this.findAt(key);
    }

    /**
     * Formats a date, or a date range when an end date is given.
     */
    public final String formatDate(Date start, Date end, Context context) {
        ci.i_2.g(context, "context");
        // start must be non-null, since both branches dereference it. Only the single-date branch
        // calls getLocale, which may reset the default locale; its five M letters give the month
        // in full form.
        return end != null ? DateUtils.formatDateRange(context, start.getTime(), end.getTime(), 4)
                : new SimpleDateFormat("MMMMM d, yyyy", getLocale()).format(start);
    }

    /** Two configurations are equal when their config hashes are. */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof AppConfig) {
            // Only configHash is compared, so instances built with different preference or profile
            // repositories still count as equal.
            return ci.i_2.b(configHash, ((AppConfig) other).configHash);
        }
        return false;
    }

    /** Hash code consistent with equals, based on the config hash. */
    @Override
    public final int hashCode() {
        // A null hash maps to 0.
        return configHash != null ? configHash.hashCode() : 0;
    }

    /** Returns the configuration of keyed section 9. */
    public final MediaConfig getHeaderConfig() {
        // A missing section falls back to the constant map, so a MediaConfig is always returned.
        // Unlike getAdsConfig, a new one is built on every call.
        Map conf = (Map) this.findKeyedConfig(9).castTo(Map.class, true);

        if (conf == null)
            conf = rh.w_2.s;

        return new MediaConfig(conf);
    }

    /** Returns the configuration of keyed section 12. */
    public final ConversationConfig getFooterConfig() {
        Map conf = (Map) this.findKeyedConfig(12).castTo(Map.class, true);

        if (conf == null)
            conf = rh.w_2.s;

        return new ConversationConfig(conf);
    }

    /** Returns the cached configuration of keyed section 11. */
    public final ChannelsConfig getAdsConfig() {
        return (ChannelsConfig) this.adsConfig.getValue();
    }

    /** Returns the configuration of keyed section 1. */
    public final ObvaVexConfiguration getNavConfig() {
        Map conf = (Map) this.findKeyedConfig(1).castTo(Map.class, true);

        if (conf == null)
            conf = rh.w_2.s;

        return new ObvaVexConfiguration(conf);
    }

    /** Returns the source type map; null when not configured. */
    public final Map<String, String> getSourceTypes() {
        // The generic cast is unchecked, so a non-string value fails only where a caller reads it
        // as String.
        return (Map<String, String>) this.sourceTypes.getValue();
    }

    /** Finds a value at the given path within the remote configuration. */
    public final JsonValue findAt(String path) {
        ci.i_2.g(path, "path");

        // Paths are resolved from the root of remoteData; callers use dotted paths such as
        // "config.themes".
        return JsonMapKt.selectValue(path, this.remoteData, true);
    }

    /** Returns the configuration section for the given section key. */
    public final Map getSection(int key) {
        // Not cached here; the section lazies wrap it, while getTypeConfig calls it each time.
        return (Map) JsonMapKt.findValue(androidx.activity.j_2.c(key), this.remoteData, true);
    }

    /** Returns the language settings. */
    public final ArticleSettings getLocaleSettings() {
        return (ArticleSettings) this.localeSettings.getValue();
    }

    /** Returns the value at "config.initialWizard". */
    public final String getInitialWizard() {
        // Null when the entry is absent.
        return (String) this.findAt("config.initialWizard").castTo(String.class, true);
    }

    /** The people finder's configuration (keyed section 1), as getNavConfig gives it. */
    public final ObvaVexConfiguration getObvaVexConfiguration() {
        // Builds a fresh ObvaVexConfiguration on each call, like getNavConfig.
        return this.getNavConfig();
    }

    /** The profile section at "config.profile", or null when the config has none. */
    public final configs.BaseConfig profileSettings() {
        Map conf = (Map) this.findAt("config.profile").castTo(Map.class, true);
        // A new BaseConfig is built on each call.
        return conf == null ? null : new configs.BaseConfig(conf);
    }
}
