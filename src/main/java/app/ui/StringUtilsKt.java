/*
 * String helpers. One runs JSON text through the bh reader and adapter classes. parseDate reads
 * timestamps with one shared UTC formatter, which isoDateFormat builds through
 * IsoDateFormatProvider on first use. Others bold part of a SpannableString, map empty strings to
 * null, take the text after the last dot, and shorten text that reaches a given length.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//====================================================================
public final class StringUtilsKt {
//--------------------------------------------------------------------

    public static final kotlin.Lazy isoDateFormat = n7.a0_2.d0(IsoDateFormatProvider.INSTANCE);

    public static final String parseJson (String json) {
        ci.i_2.g(json, "<this>");
        // The text is copied into an okio Buffer as UTF-8 bytes, which is what bh.u_2 reads from.
        okio.Buffer reader = new okio.Buffer( );

        reader.writeUtf8( json );
        Serializable value = new bh.u_2(reader).D();

        bh.b0_2.a_2 builder = new bh.b0_2.a_2();
        bh.o adapter = new bh.b0_2(builder).a(Object.class);
        return new bh.n_2(adapter).e(value);
    }
//----------------------------
    public static final Date parseDate(String text) {

                    Date date = null;
                    try {
                        SimpleDateFormat format = (SimpleDateFormat) isoDateFormat.getValue();
                        // The pattern needs a 'T' between the date and the time and a fraction
                        // after the seconds. Text without them, or null text, fails here, and the
                        // method returns null.
                        date = format.parse(text);
                      } catch (Throwable e) {
                        String message = ci.i_2.l(text, "Error parsing date: ");
                        Log.e("String.toDate", message, e);
                    }
              return date;
    }
//----------------------------
    public static final void applyBoldSpan(SpannableString spannableString, String boldText) {
        int startPos = qk.t_2.I0(spannableString, boldText, 0, false, 6);
        if (startPos > -1) {
            // Example: a start of 4 with boldText "abc" gives a span from 4 to 7. Exclusive ends
            // keep text inserted at either edge from turning bold.
            int endPos = startPos + boldText.length();
            spannableString
                       .setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
//-----------------------------
    @Nullable
    public static final String nullIfEmpty(@Nullable String text) {
        // Only null and the empty string map to null; whitespace such as " " is returned
        // unchanged.
        return text == null ? null : ( text.length() > 0 ? text : null);
    }
//-----------------------------
    @NotNull
    public static final String substringAfterLastDot(@NotNull String text) {
        ci.i_2.g(text, "<this>");
        // A result of -1 for "." becomes 0 after the + 1, so text without a dot comes back whole.
        String result = text.substring(qk.t_2.L0(text, ".", 6) + 1);
        ci.i_2.f(result, "this as java.lang.String).substring(startIndex)");
        return result;
    }
//---------------------------
    public static String truncate(String text, int length) {
        String result;
        // Text exactly length characters long also takes the shortening branch; only shorter text
        // is returned as is.
        if (text.length() >= length) {
        result = ci.i_2.l("...", qk.u_2.e1(length, text));
      } else {
           result = text;
      }
   return result;
   }
//---------------------------
    public static final class IsoDateFormatProvider extends ci.j_2
                                                                 implements kotlin.jvm.functions.Function0 {
        public static final IsoDateFormatProvider INSTANCE = new IsoDateFormatProvider();

//-----------
    @Override
    public final Object invoke() {
            // Each invoke builds a new formatter; isoDateFormat calls it once and keeps the
            // result.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return format;
       }
//-----------
    public IsoDateFormatProvider() {
        super(0);
      }
//-----------
    }
//-------------
}
