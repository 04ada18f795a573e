/*
 * Decides what a user may upload, using two sources: "reporter" settings collected lazily for each
 * instance's context, and a static settingsCache shared by every instance. isWritableSource reads
 * only the cache. The add-in id getter reads the instance settings first and falls back to the
 * cache's add-in defaults. canAddVideo depends on that id, so video stays off until some add-in id
 * resolves.
 */
package app.bookmarks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.AnalyticsUtils;
import app.article.Source;
import app.json.JsonMapKt;
import context.ContextNode;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadConfig {
    /**
     * Starts empty; until a map is posted, isWritableSource returns false and the add-in default
     * lookup finds nothing.
     */
    public static final MutableLiveData<Map<String, Object>> settingsCache = new MutableLiveData<>(null);
    public final ContextNode context;
    /**
     * Loaded on the first getSettings call by ReporterSettingsLoader, using the context's own
     * AppConfig.
     */
    public final Lazy reporterSettings;

    public UploadConfig(ContextNode contextNode) {
        Intrinsics.checkNotNullParameter(contextNode, "context");
        this.context = contextNode;

        final class ReporterSettingsLoader extends Lambda implements Function0 {
            public ReporterSettingsLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return UploadConfig.this.context.getAppConfig().collectConfig(UploadConfig.this.context, "reporter");
            }
        }
        this.reporterSettings = AnalyticsUtils.lazy(new ReporterSettingsLoader());
    }

    public static boolean isWritableSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Map<String, Object> value = settingsCache.getValue();
        List list = null;
        if (value != null) {
            Map map = (Map) JsonMapKt.selectValue("sources", value, true).castTo(Map.class, true);
            if (map != null) {
                ArrayList keys = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object sourceSettings = entry.getValue();
                    String str = null;
                    if (!(sourceSettings instanceof Map)) {
                        sourceSettings = null;
                    }
                    // A source id is collected only when its entry is a map whose "write" flag is
                    // exactly false; a missing flag or a non-map entry is skipped.
                    if (sourceSettings != null ? Intrinsics.areEqual(JsonMapKt.selectValue("write", (Map) sourceSettings, true).asBoolean(), Boolean.FALSE) : false) {
                        str = (String) entry.getKey();
                    }
                    if (str != null) {
                        keys.add(str);
                    }
                }
                list = keys;
            }
        }
        List sourceIds = list;
        if (sourceIds == null) {
            sourceIds = EmptyList.INSTANCE;
        }
        if (!sourceIds.isEmpty()) {
            Iterator it = sourceIds.iterator();
            while (it.hasNext()) {
                // Keys are parsed as longs and compared with the source id: sources {"12":
                // {"write": false}} and a source with id 12 give true. A non-numeric key throws
                // NumberFormatException.
                if (Long.parseLong((String) it.next()) == source.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean canAddImage() {
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            // Images are allowed when there are no settings and also when the flag is missing.
            return true;
        }
        Boolean bool = (Boolean) JsonMapKt.selectValue("userCanAddImage", settings, true).castTo(Boolean.class, true);
        return bool != null ? bool.booleanValue() : true;
    }

    public final boolean canAddVideo() {
        Boolean bool;
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            bool = null;
        } else {
            bool = (Boolean) JsonMapKt.selectValue("userCanAddVideo", settings, true).castTo(Boolean.class, true);
        }
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        // Video needs both the flag (default true) and a resolvable add-in id.
        if (!booleanValue || getVimeoUploadAddInId() == null) {
            return false;
        }
        return true;
    }

    public final String getVimeoUploadAddInId() {
        String str;
        Map<String, Object> settings = getSettings();
        if (settings == null) {
            str = null;
        } else {
            str = (String) JsonMapKt.selectValue("vimeoUploadAddInId", settings, true).castTo(String.class, false);
        }
        // The instance setting wins; the shared cache's "addinDefaults" supplies the id only when
        // that setting is absent.
        if (str == null) {
            String defaultId = null;
            Map<String, Object> value = settingsCache.getValue();
            if (value != null) {
                Map map = (Map) JsonMapKt.selectValue("addinDefaults", value, true).castTo(Map.class, true);
                if (map != null) {
                    Double d = (Double) JsonMapKt.selectValue("vimeo", map, true).castTo(Double.class, true);
                    if (d != null) {
                        // The default arrives as a JSON number, so 42.0 is truncated to int and
                        // becomes the string "42".
                        defaultId = Integer.valueOf((int) d.doubleValue()).toString();
                    }
                }
            }
            str = defaultId;
        }
        return str;
    }

    public final Map<String, Object> getSettings() {
        return (Map) this.reporterSettings.getValue();
    }
}
