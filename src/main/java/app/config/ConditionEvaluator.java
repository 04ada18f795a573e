/*
 * Decides whether a JSON condition holds for a user profile, and fills "$" placeholders in nested
 * maps with profile strings. A condition is either an inline map or a string id that is looked up
 * in remoteConfig.conditionsById. evaluate reads the condition's "user" (or "profile") section and
 * runs its loggedIn, has, hasNot, any, equals and birthday checks in that order, returning false
 * at the first check that fails. resolveFlag and evaluateWithUser take the cached profile from
 * userRepository, and a missing profile counts as passing. resolveProfileStrings reads the user
 * from the same repository, trying its live data before the cache.
 */
package app.config;

import androidx.lifecycle.LiveData;

import app.config3.AppConfig;

import app.json.JsonMapKt;
import app.json.JsonValue;

import app.profiles.UserProfile;

import app.ui.WindowSize;

import app.user.profile.User;
import app.user.profile.UserProfileRepository;

import kotlin.jvm.functions.Function0;

import ci.i_2;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class ConditionEvaluator {
    /**
     * Invoked on each evaluation whose user section has a boolean "loggedIn"; its result is
     * compared with that value.
     */
    public final Function0<Boolean> loggedInFlow;
    public final AppConfig remoteConfig;
    public final UserProfileRepository userRepository;

    public ConditionEvaluator(AppConfig remoteConfig, Function0<Boolean> loggedInFlow, UserProfileRepository userRepository, LiveData<WindowSize> windowSizeTopic) {
        i_2.g(remoteConfig, "remoteConfig");
        i_2.g(userRepository, "userRepository");
        i_2.g(windowSizeTopic, "windowSizeTopic");
        this.remoteConfig = remoteConfig;
        this.loggedInFlow = loggedInFlow;
        this.userRepository = userRepository;
    }

    /**
     * A JSON boolean is returned unchanged. A map, or a string id that names a condition map, is
     * evaluated against the cached user. Anything else gives null, so callers can tell "not a
     * flag" apart from false; for example, "beta" gives null when conditionsById has no "beta"
     * entry.
     */
    public final Boolean resolveFlag(JsonValue value) {
        Boolean asBoolean = value.asBoolean();
        if (asBoolean == null) {
            boolean found = false;
            if (value.castTo(Map.class, false) == null) {
                String asString = value.castTo(String.class, true);
                if (asString != null) {
                    Map conditions = (Map) this.remoteConfig.conditionsById.getValue();
                    // Only an id that resolves to a map counts as a flag. If conditionsById has no
                    // value yet, every string id gives null.
                    if ((conditions != null ? (Map) conditions.get(asString) : null) != null) {
                        found = true;
                    }
                }
            } else {
                found = true;
            }
            if (!found) {
                return null;
            }
            // The id is looked up again inside evaluate, so that lookup must still find the map.
            asBoolean = Boolean.valueOf(evaluateWithUser(value));
        }
        return asBoolean;
    }

    /**
     * Preferences are checked before attributes, and either one can make the value match. A list
     * value matches when it contains matched; any other value is read as a string and checked
     * against matched with i_2.b. For example, a preference "lang" of ["en","de"] with matched
     * "de" returns true without reading attributes.
     */
    public static boolean matchesValue(UserProfile profile, String matched, String path) {
        JsonValue preference = profile.getPreference(path);
        List asList = preference.castTo(List.class, false);
        if (asList != null ? !asList.contains(matched) : !i_2.b(preference.castTo(String.class, true), matched)) {
            JsonValue attribute = profile.getAttribute(path);
            List asList2 = attribute.castTo(List.class, false);
            if (asList2 != null ? asList2.contains(matched) : i_2.b(attribute.castTo(String.class, true), matched)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A JSON null condition, or an id with no map behind it, passes. Each section below can only
     * return false, except birthday, which decides the result on its own. If every check passes,
     * the result is true.
     */
    public final boolean evaluate(UserProfile profile, JsonValue condition) {
        if (condition.isNull()) {
            return true;
        }
        Map conditionMap = condition.castTo(Map.class, false);
        if (conditionMap == null) {
            String asString = condition.castTo(String.class, true);
            if (asString == null) {
                conditionMap = null;
            } else {
                Map conditions = (Map) this.remoteConfig.conditionsById.getValue();
                conditionMap = conditions == null ? null : (Map) conditions.get(asString);
            }
            if (conditionMap == null) {
                return true;
            }
        }
        // "profile" is read only when "user" is missing or is not a map. With neither present the
        // condition passes.
        Map userMap = JsonMapKt.selectValue("user", conditionMap, true).castTo(Map.class, true);
        if (userMap == null) {
            userMap = JsonMapKt.selectValue("profile", conditionMap, true).castTo(Map.class, true);
        }
        if (userMap != null) {
            Boolean loggedIn = JsonMapKt.selectValue("loggedIn", userMap, true).castTo(Boolean.class, true);
            // Without a boolean "loggedIn" entry, the login state is not checked.
            if (loggedIn != null && !i_2.b(loggedIn, this.loggedInFlow.invoke().booleanValue())) {
                return false;
            }
            Map has = JsonMapKt.selectValue("has", userMap, true).castTo(Map.class, true);
            if (has != null) {
                // An entry can be a list of strings (every item must match) or a single boolean,
                // number or string. Each is checked against the profile under the same key.
                for (String key : (Iterable<String>) has.keySet()) {
                    Object castTo = JsonMapKt.selectValue(key, has, true).castTo(List.class, true);
                    List list = castTo instanceof List ? (List) castTo : null;
                    // An empty list is treated as absent, so it adds no requirement.
                    if (list == null || list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        // Every listed value has to match.
                        for (Object matched : list) {
                            if (!matchesValue(profile, (String) matched, key)) {
                                return false;
                            }
                        }
                    }
                    // After the list check, the same entry is read again as a scalar, and the
                    // boolean, number and string forms are tried in that order.
                    Boolean asBoolean = JsonMapKt.selectValue(key, has, true).asBoolean();
                    if (asBoolean == null) {
                        Double asDouble = JsonMapKt.selectValue(key, has, true).castTo(Double.class, false);
                        if (asDouble == null) {
                            String asString2 = JsonMapKt.selectValue(key, has, true).castTo(String.class, false);
                            if (asString2 == null) {
                                // Entries of any other type add no requirement.
                                continue;
                            }
                            if (!matchesValue(profile, asString2, key)) {
                                return false;
                            }
                            continue;
                        }
                        // A number entry has to equal the profile value.
                        Object profileValue = profile.getProfileValue(key);
                        // A mismatch fails; otherwise the remaining keys and later sections still run.
                        if (!i_2.a(profileValue instanceof Double ? (Double) profileValue : null, asDouble.doubleValue())) {
                            return false;
                        }
                        continue;
                    }
                    // A boolean entry has to equal the profile value.
                    Object profileValue = profile.getProfileValue(key);
                    if (!i_2.b(profileValue instanceof Boolean ? (Boolean) profileValue : null, asBoolean.booleanValue())) {
                        return false;
                    }
                }
            }
            // Mirrors "has" with inverted results: any match fails. For example, hasNot
            // {"tier":["gold","silver"]} fails when the profile's tier preference is "silver".
            Map hasNot = JsonMapKt.selectValue("hasNot", userMap, true).castTo(Map.class, true);
            if (hasNot != null) {
                for (String key2 : (Iterable<String>) hasNot.keySet()) {
                    Object castTo2 = JsonMapKt.selectValue(key2, hasNot, true).castTo(List.class, true);
                    List list2 = castTo2 instanceof List ? (List) castTo2 : null;
                    if (list2 == null || list2.isEmpty()) {
                        list2 = null;
                    }
                    if (list2 != null) {
                        // No listed value may match.
                        for (Object matched : list2) {
                            if (matchesValue(profile, (String) matched, key2)) {
                                return false;
                            }
                        }
                    }
                    Boolean asBoolean2 = JsonMapKt.selectValue(key2, hasNot, true).asBoolean();
                    if (asBoolean2 == null) {
                        Double asDouble2 = JsonMapKt.selectValue(key2, hasNot, true).castTo(Double.class, false);
                        if (asDouble2 == null) {
                            String asString3 = JsonMapKt.selectValue(key2, hasNot, true).castTo(String.class, false);
                            if (asString3 == null) {
                                continue;
                            }
                            if (matchesValue(profile, asString3, key2)) {
                                return false;
                            }
                            continue;
                        }
                        // As in "has", a number or boolean entry is compared with the profile
                        // value, here failing when they are equal.
                        Object profileValue = profile.getProfileValue(key2);
                        if (i_2.a(profileValue instanceof Double ? (Double) profileValue : null, asDouble2.doubleValue())) {
                            return false;
                        }
                        continue;
                    }
                    Object profileValue = profile.getProfileValue(key2);
                    if (i_2.b(profileValue instanceof Boolean ? (Boolean) profileValue : null, asBoolean2.booleanValue())) {
                        return false;
                    }
                }
            }
            // For each key with a non-empty list, the profile value must exist. A String value
            // must be in the list, and a List value fails when rh.t_2.y0 of the two lists is
            // empty. A value of any other type passes.
            Map any = JsonMapKt.selectValue("any", userMap, true).castTo(Map.class, true);
            if (any != null) {
                for (String key3 : (Iterable<String>) any.keySet()) {
                    Object castTo3 = JsonMapKt.selectValue(key3, any, true).castTo(List.class, true);
                    List list3 = castTo3 instanceof List ? (List) castTo3 : null;
                    if (list3 == null || list3.isEmpty()) {
                        list3 = null;
                    }
                    if (list3 == null) {
                        continue;
                    }
                    Object profileValue = profile.getProfileValue(key3);
                    // A missing profile value fails even though the list itself was non-empty.
                    if (profileValue == null) {
                        return false;
                    }
                    if (profileValue instanceof String && !list3.contains((String) profileValue)) {
                        return false;
                    }
                    if (profileValue instanceof List && rh.t_2.y0(list3, (List) profileValue).isEmpty()) {
                        return false;
                    }
                }
            }
            // When a preference exists under the key, it is the only value compared; otherwise the
            // attribute is compared. Boolean, number and string forms of the entry are each tried,
            // and any form that reads and mismatches fails the condition.
            Map equalsMap = JsonMapKt.selectValue("equals", userMap, true).castTo(Map.class, true);
            if (equalsMap != null) {
                for (String key4 : (Iterable<String>) equalsMap.keySet()) {
                    Boolean asBoolean3 = JsonMapKt.selectValue(key4, equalsMap, true).asBoolean();
                    if (asBoolean3 != null) {
                        boolean expected = asBoolean3.booleanValue();
                        if (profile.preferenceExists(key4) && !i_2.b(profile.getPreference(key4).asBoolean(), expected)
                                || !profile.preferenceExists(key4) && !i_2.b(profile.getAttribute(key4).asBoolean(), expected)) {
                            return false;
                        }
                    }
                    Double asDouble3 = JsonMapKt.selectValue(key4, equalsMap, true).castTo(Double.class, false);
                    if (asDouble3 != null) {
                        double expected = asDouble3.doubleValue();
                        if (profile.preferenceExists(key4)
                                && !i_2.a(profile.getPreference(key4).castTo(Double.class, true), expected)
                                || !profile.preferenceExists(key4)
                                && !i_2.a(profile.getAttribute(key4).castTo(Double.class, true), expected)) {
                            return false;
                        }
                    }
                    String asString4 = JsonMapKt.selectValue(key4, equalsMap, true).castTo(String.class, false);
                    if (asString4 == null) {
                        continue;
                    }
                    if (profile.preferenceExists(key4) && !i_2.b(profile.getPreference(key4).castTo(String.class, true), asString4)
                            || !profile.preferenceExists(key4) && !i_2.b(profile.getAttribute(key4).castTo(String.class, true), asString4)) {
                        return false;
                    }
                }
            }
            // A true flag passes only when today's month and day equal the birthday's, and a false
            // flag passes only when they differ. The birthday is read in UTC while today uses the
            // default time zone. For example, a birthday of March 5 with today March 5 and flag
            // true returns true.
            Boolean birthdayFlag = JsonMapKt.selectValue("birthday", userMap, true).asBoolean();
            if (birthdayFlag != null) {
                boolean booleanValue = birthdayFlag.booleanValue();
                if (profile.getBirthday() != null) {
                    Calendar birth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    birth.setTime(profile.getBirthday());
                    Calendar today = Calendar.getInstance();
                    if (booleanValue == (birth.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                            && birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH))) {
                        return true;
                    }
                }
                // Reached on a mismatch or when the profile has no birthday. While a birthday flag
                // is set, a missing birthday always fails.
                return false;
            }
        }
        // Reached when there is no user section, or when all its checks passed and it has no
        // boolean "birthday".
        return true;
    }

    /**
     * Until a profile is cached, every condition passes.
     */
    public final boolean evaluateWithUser(JsonValue value) {
        User cachedProfile = this.userRepository.readCachedProfile();
        return cachedProfile == null ? true : evaluate(cachedProfile, value);
    }

    // Replaces "$"-prefixed values in nested maps with the user's profile string for that key.
    public final LinkedHashMap resolveProfileStrings(Map map) {
        // Only outer values that are maps are processed, and their string entries are examined one
        // level down.
        LinkedHashMap result = rh.e0_2.l0(map);
        for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
            Object value = entry.getValue();
            Map inner = Map.class.isInstance(value) ? (Map) value : null;
            if (inner == null) {
                continue;
            }
            LinkedHashMap resolved = rh.e0_2.l0(inner);
            for (Map.Entry innerEntry : (Set<Map.Entry>) resolved.entrySet()) {
                String str = (String) innerEntry.getKey();
                Object obj = innerEntry.getValue();
                String text = obj instanceof String ? (String) obj : null;
                if (text == null || qk.t_2.I0(text, "$", 0, false, 6) != 0) {
                    continue;
                }
                // The user is looked up for each matching entry: live data first, then the cache.
                // A missing user or a missing profile string writes "".
                User user = (User) this.userRepository.getProfileLiveData().getValue();
                if (user == null) {
                    user = this.userRepository.readCachedProfile();
                }
                String profileString;
                if (user == null || (profileString = user.getProfileString(str)) == null) {
                    profileString = "";
                }
                // The lookup key is the inner key, not the "$" text. {"greeting":{"name":"$x"}}
                // becomes {"greeting":{"name": the profile string for "name"}}.
                resolved.put(str, profileString);
                // The rebuilt inner map replaces the outer entry, so the changes show up in the
                // returned map.
                result.put(entry.getKey(), resolved);
            }
        }
        return result;
    }
}
