/*
 * Converts values between Date and strings for the o adapter, reading and writing a null token for
 * null values; both methods are synchronized on the adapter instance.
 */
package json.date;

import bh.o;
import bh.t_2;
import bh.x;

import java.util.Date;

public final class DateTypeAdapter extends o {
  @Override
  public final synchronized Object a(t_2 in) {
    // 9 is the null token
    if (in.y() == 9) {
      in.t();
      return null;
    }
    return ch.a_2.d(in.v());
  }

  @Override
  public final synchronized void f(x out, Object value) {
    if (value == null) {
      out.n();
      return;
    }
    Date date = (Date) value;
    String dateFormatAsString = ch.a_2.b(date);
    out.D(dateFormatAsString);
  }
}
