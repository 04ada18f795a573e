// com.squareup.moshi.adapters Iso8601Utils (package-private: reached through Rfc3339DateJsonAdapter).
package ch;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import java.util.Date;

public final class a_2 {
    private static final Rfc3339DateJsonAdapter ADAPTER = new Rfc3339DateJsonAdapter();

    /**
     * Reads an RFC 3339 string, with its zone offset, into a Date; a malformed one throws
     * JsonDataException.
     */
    public static Date d(String date) { return ADAPTER.fromJsonValue(date); }
    /**
     * Writes the date in UTC with milliseconds and a Z.
     */
    public static String b(Date date) { return (String) ADAPTER.toJsonValue(date); }
}
