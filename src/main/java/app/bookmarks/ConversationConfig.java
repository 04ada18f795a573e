/*
 * Answers conversation permissions from a messaging config map, resolving each value through a
 * ConditionEvaluator. ProfileFiltersLoader pulls the list of profile filters out lazily.
 * getProfile asks the AppConfig to pick a filter from that list, then hands the chosen filter's
 * "profile" object to the evaluator to resolve its strings.
 */
package app.bookmarks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AnalyticsUtils;
import app.config3.AppConfig;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.config.ConditionEvaluator;
import configs.BaseConfig;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.user.profile.User;

public final class ConversationConfig extends BaseConfig {
    /**
     * Holds ProfileFiltersLoader; its value is the filter list, or null when the map has none.
     */
    public final Lazy profileFilters;

    public ConversationConfig(Map<String, ? extends Object> map) {
        super(map);
        this.profileFilters = AnalyticsUtils.lazy(new ProfileFiltersLoader(map));
    }

    public final boolean canCreateConversation(ConditionEvaluator conditionEvaluator) {
        Intrinsics.checkNotNullParameter(conditionEvaluator, "conditions");
        Boolean canCreate = conditionEvaluator.resolveFlag(JsonMapKt.selectValue("canCreateConversation", this.map, true));
        // A flag the evaluator cannot resolve leaves conversation creation allowed.
        return canCreate != null ? canCreate.booleanValue() : true;
    }

    public final LinkedHashMap getProfile(ConditionEvaluator conditionEvaluator, AppConfig appConfig, User user) {
        Intrinsics.checkNotNullParameter(conditionEvaluator, "conditions");
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        // Null is returned when any step comes up empty: no filter list, no matching filter, a
        // filter that is not a map, or a filter with no "profile" object.
        List list = (List) this.profileFilters.getValue();
        LinkedHashMap linkedHashMap = null;
        if (list != null) {
            JsonValue matchingFilter = appConfig.findProfileFilter(list, conditionEvaluator);
            if (matchingFilter != null) {
                Map<String, Object> filter = matchingFilter.castTo(Map.class, false);
                if (filter != null) {
                    Map<String, Object> profile = JsonMapKt.selectValue("profile", filter, true).castTo(Map.class, false);
                    if (profile != null) {
                        linkedHashMap = conditionEvaluator.resolveProfileStrings(profile);
                    }
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Whether the messenger follows the device's detected activity (the "activityDetectionEnabled"
     * flag of the messaging config); a missing flag leaves it off.
     */
    public final boolean isActivityDetectionEnabled() {
        Boolean enabled = JsonMapKt.selectValue("activityDetectionEnabled", this.map, true).asBoolean();
        return enabled != null && enabled.booleanValue();
    }
}
