// net.time4j.PlainTimestamp (a final class, so this holds one; s: its calendar date)
package net.time4j;

public final class b0_2 {
    public final PlainTimestamp timestamp;
    public final PlainDate s;

    public b0_2(PlainDate date, PlainTime time) { this.timestamp = PlainTimestamp.of(date, time); this.s = this.timestamp.getCalendarDate(); }
}
