/*
 * Shared function object. Each call returns Calendar.getInstance(), a new calendar set to the
 * current time in the default time zone and locale.
 */
package context;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFactory extends Lambda implements Function0 {
	public static final CalendarFactory INSTANCE = new CalendarFactory();

	public CalendarFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Calendar.getInstance();
	}
}
