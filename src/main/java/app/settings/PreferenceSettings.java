/*
 * Reads selection options for a preference editor from a JSON-style map: a maximum count, the
 * preference name, a storage key, single-select mode and optional sorting by label.
 */
package app.settings;

import app.json.JsonKt;
import app.json.JsonMapKt;
import app.ui.StringUtilsKt;
import app.config.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreferenceSettings {
    public final Map<String, Object> options;

    public final Integer getMaxSelected() {
        return JsonMapKt.selectValue("maxSelected", (Map<String, Object>) this.options, true).asInteger();
    }

    public final String getPreference() {
        String string2 = StringUtilsKt.nullIfEmpty(JsonMapKt.selectValue("preference", (Map<String, Object>) this.options, true).asType(String.class, true));
        // A missing value, or one that StringUtilsKt.nullIfEmpty turns into null, gives "groups".
        return string2 == null ? "groups" : string2;
    }

    public final String getStorageKey() {
        // When storeInArray is true, the key is DateUtils2.hashKey of the whole options map
        // serialized as JSON; otherwise the preference name is the key.
        return ci.i_2.b((Boolean) JsonMapKt.selectValue("storeInArray", (Map<String, Object>) this.options, true).asType(Boolean.class, true), Boolean.TRUE)
                ? DateUtils2.hashKey(JsonKt.getMoshi().b(JsonMapKt.MAP_TYPE).e(this.options)) : this.getPreference();
    }

    public final boolean isSingleSelect() {
        Boolean singleSelect = JsonMapKt.selectValue("singleSelect", (Map<String, Object>) this.options, true).asType(Boolean.class, true);
        // A missing singleSelect flag means the selection is not single-select.
        return singleSelect == null ? false : singleSelect.booleanValue();
    }

    public final List sortIfNeeded(ArrayList list) {
        Boolean sortOnLabel = JsonMapKt.selectValue("sortOnLabel", (Map<String, Object>) this.options, true).asType(Boolean.class, true);
        // Only a true sortOnLabel sorts, returning the result of rh.t_2.T0 with a LabelComparator;
        // otherwise the same list is returned.
        return (sortOnLabel == null ? false : sortOnLabel.booleanValue()) ? rh.t_2.T0(list, new LabelComparator<>()) : list;
    }

    public PreferenceSettings(Map<String, ? extends Object> map) {
        this.options = (Map<String, Object>) map;
    }
}
