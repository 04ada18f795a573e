// net.time4j.PlainDate (j0: the date of a year, month and day of month)
package net.time4j;

public final class z {
    public static PlainDate j0(int year, int month, int dayOfMonth, boolean validating) { return PlainDate.of(year, month, dayOfMonth); }
}
