package configs;

import java.util.Map;

import app.json.JsonMapKt;

/**
 * A config section held as its JSON map (media, channels, conversations), read by the subclasses.
 */
public class BaseConfig {
    public final Map map;

    public BaseConfig(Map<String, ? extends Object> map) {
        this.map = map;
    }

    /**
     * As FeatureConfig: a missing "enabled" entry or a non-boolean value counts as enabled.
     */
    public boolean isEnabled() {
        Boolean enabled = JsonMapKt.selectValue("enabled", this.map, true).castTo(Boolean.class, true);
        return enabled != null ? enabled.booleanValue() : true;
    }
}
