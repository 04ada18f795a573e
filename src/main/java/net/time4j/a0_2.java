// net.time4j.PlainTime (E: midnight at the start of the day)
package net.time4j;

public final class a0_2 {
    public static final PlainTime E = PlainTime.midnightAtStartOfDay();
}
