// The app's Room date converter (DateConverter.toDate): the stored date text back to a Date, null stays null.
// ISO 8601 text (as the app's JSON dates are written) is read first, then the "yyyy-MM-dd HH:mm:ss" form (UTC).
package aj;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class b_2 {
    private static final Rfc3339DateJsonAdapter ISO_8601 = new Rfc3339DateJsonAdapter();

    public static Date l(String value) {
        if (value == null) return null;
        try {
            return ISO_8601.fromJsonValue(value);
        } catch (RuntimeException notIso) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try { return format.parse(value); } catch (ParseException e) { return null; }
        }
    }
}
