// The app's JSON type converter: JSON object text to Map<String, Object> (Moshi), null stays null.
package e1;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.util.Map;

public final class a_2 {
    private static final JsonAdapter<Map<String, Object>> ADAPTER =
            new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    public static Map<String, Object> f(String json) {
        if (json == null) return null;
        try { return ADAPTER.fromJson(json); } catch (IOException e) { return null; }
    }
}
