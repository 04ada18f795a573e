package app.database.converter;

import java.util.Map;

/**
 * The Room type converter of the JSON maps stored as text (notification data and aggregation).
 * null stays null, and text that is not a JSON object reads as null.
 */
public final class JsonConverter {
    private JsonConverter() {
    }

    public static Map toMap(String value) {
        return value == null ? null : androidx.lifecycle.a1_2.d0(value);
    }
}
