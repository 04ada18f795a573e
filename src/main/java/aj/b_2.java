// The app's Room date converter (DateConverter.toDate): the stored text back to a Date, null stays null.
package aj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class b_2 {
    public static Date l(String value) {
        if (value == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try { return format.parse(value); } catch (ParseException e) { return null; }
    }
}
