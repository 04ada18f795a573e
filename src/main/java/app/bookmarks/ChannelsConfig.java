/*
 * Reads channel settings found at settings.new_article.channels in a config map. Each key of that
 * map is a channel id, and each value is an object with "defaultValue" and "userConfigurable"
 * flags. Every lookup walks this path again from the "settings" object captured in the
 * constructor. A level missing anywhere along the path gives the fallback value rather than an
 * error.
 */
package app.bookmarks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.article.Channel;
import app.json.JsonMapKt;
import configs.BaseConfig;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelsConfig extends BaseConfig {
    /**
     * Captured once at construction; null when the map has no "settings" object.
     */
    public Map<String, ? extends Object> settings;

    public ChannelsConfig(Map<String, ? extends Object> map) {
        super(map);
        this.settings = (Map) JsonMapKt.selectValue("settings", map, true).castTo(Map.class, true);
    }

    @Override
    public final boolean isEnabled() {
        // Reports disabled regardless of what the map contains.
        return false;
    }

    public final Map<String, Object> getChannels() {
        Map<String, Object> newArticle;
        Map<String, ? extends Object> data = this.settings;
        Map<String, Object> channels = null;
        if (data == null) {
            newArticle = null;
        } else {
            newArticle = (Map) JsonMapKt.selectValue("new_article", data, true).castTo(Map.class, false);
        }
        if (newArticle != null) {
            channels = (Map) JsonMapKt.selectValue("channels", newArticle, true).castTo(Map.class, true);
        }
        return channels;
    }

    public final List<String> getChannelIds() {
        List list;
        Map<String, Object> channels = getChannels();
        if (channels == null) {
            list = null;
        } else {
            ArrayList arrayList = new ArrayList(channels.size());
            Iterator<Map.Entry<String, Object>> it = channels.entrySet().iterator();
            while (it.hasNext()) {
                arrayList.add((String) it.next().getKey());
            }
            list = arrayList;
        }
        // Keys come in the channel map's iteration order; with no channels an empty list is
        // returned, never null.
        return list == null ? (List) EmptyList.INSTANCE : list;
    }

    public final boolean getDefaultValue(Channel channel) {
        Boolean bool;
        Map<String, Object> channels = getChannels();
        if (channels == null) {
            bool = null;
        } else {
            // The channel id is turned into a string key, so an id of 7 looks up "7".
            Map<String, Object> map = (Map) JsonMapKt.selectValue(String.valueOf(channel.getId()), channels, true).castTo(Map.class, true);
            if (map == null) {
                bool = null;
            } else {
                bool = (Boolean) JsonMapKt.selectValue("defaultValue", map, true).asBoolean();
            }
        }
        // A missing channel map, channel entry or flag gives false.
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isUserConfigurable(Channel channel) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(channel, "channel");
        Map<String, Object> channels = getChannels();
        if (channels == null) {
            bool = null;
        } else {
            Map<String, Object> map = (Map) JsonMapKt.selectValue(String.valueOf(channel.getId()), channels, true).castTo(Map.class, true);
            if (map == null) {
                bool = null;
            } else {
                bool = (Boolean) JsonMapKt.selectValue("userConfigurable", map, true).asBoolean();
            }
        }
        // Unlike getDefaultValue, anything missing here leaves the channel user-configurable
        // (true).
        return bool != null ? bool.booleanValue() : true;
    }
}
