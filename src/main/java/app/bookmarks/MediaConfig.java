/*
 * Reads the preferred media aspect ratio from a config map.
 */
package app.bookmarks;

import java.util.Map;

import app.json.JsonMapKt;
import configs.BaseConfig;
import app.theme2.StyleKey;

public final class MediaConfig extends BaseConfig {
    public final float getPreferredMediaRatio() {
        Map map = this.map;
        StyleKey.Companion companion = StyleKey.Companion;
        Float f = JsonMapKt.selectValue("preferredMediaRatio", map, true).asFloat();
        // 0.5625 equals 9/16 and is used whenever asFloat yields null.
        return f == null ? 0.5625f : f.floatValue();
    }

    public MediaConfig(Map<String, ? extends Object> map) {
        super(map);
    }
}
