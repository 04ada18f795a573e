/*
 * Read access to a user profile: birthday, preferences, attributes and raw profile values by key.
 */
package app.profiles;

import app.json.JsonValue;
import java.util.Date;

public interface UserProfile {
    Date getBirthday();

    JsonValue getPreference(String key);

    boolean preferenceExists(String key);

    Object getProfileValue(String key);

    JsonValue getAttribute(String name);

    boolean attributeExists(String key);
}
