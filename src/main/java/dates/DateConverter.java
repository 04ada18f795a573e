package dates;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

/**
 * The Room type converter of the app's dates. Dates are stored as ISO 8601 text in UTC with
 * milliseconds, so that the text sorts as the dates do (ORDER BY cdate). null stays null.
 */
public final class DateConverter {
    private static final Rfc3339DateJsonAdapter ISO_8601 = new Rfc3339DateJsonAdapter();

    private DateConverter() {
    }

    public static Date toDate(String value) {
        return aj.b_2.l(value);
    }

    public static String fromDate(Date date) {
        return date == null ? null : ISO_8601.toJsonValue(date).toString();
    }
}
