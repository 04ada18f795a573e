// org.slf4j.Logger (holds the real logger; m and c: trace with one argument, argument first).
package hp;

import org.slf4j.Logger;

public final class b_2 {
    public final Logger a;

    public b_2(Logger logger) { this.a = logger; }

    public final void m(Object arg, String format) { a.trace(format, arg); }
    public final void c(Object arg, String format) { a.trace(format, arg); }
}
