/*
 * Builds a message by putting each argument in place of the next %s in the template. Arguments are
 * turned into strings first. A null becomes "null". A toString that throws is logged as a warning
 * and replaced by a marker naming the class, identity hash and exception type. Arguments left over
 * after the placeholders run out are appended in square brackets.
 */
package app.encoders;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter
{
	public static ContextAwareFactory adapter;

	public static String format(@CheckForNull String string, @CheckForNull Object... objectArray)
	{
		int i = 0;

		// Turn every argument into a string, never letting toString() fail the call
		while(i < objectArray.length)
		{
			Object argument = objectArray[i];

			if(argument == null)
				argument = "null";
			else
				try
				{
					argument = argument.toString();
				}
				catch(Exception e)
				{
					String identity = argument.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(argument));

					Logger logger = Logger.getLogger("com.google.common.base.Strings");

					logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);

					argument = androidx.activity.result.d_2.c("<", identity, " threw ").append(e.getClass().getName()).append(">").toString();
				}

			// The converted strings are written back into the caller's array, so the caller sees
			// them after the call.
			objectArray[i] = argument;

			++i;
		}

		// Capacity is the template length plus 16 per argument. For example, a 20-character
		// template with 2 arguments starts at 52.
		StringBuilder builder = new StringBuilder(string.length() + (objectArray.length * 16));

		int start = 0;

		int size = 0;

		// Replace each %s with the next argument
		while(size < objectArray.length)
		{
			int placeholder = string.indexOf("%s", start);

			if(placeholder == -1)
				break;

			builder.append(string, start, placeholder);

			builder.append(objectArray[size]);

			start = placeholder + 2;

			++size;
		}

		// Copies the rest of the template. Any %s beyond the argument count stays literal.
		builder.append(string, start, string.length());

		// Arguments left over are appended in square brackets
		if(size < objectArray.length)
		{
			// Example: format("a %s b", 1, 2) yields "a 1 b [2]".
			builder.append(" [");

			builder.append(objectArray[size]);

			for(int j = size + 1; j < objectArray.length; ++j)
			{
				builder.append(", ");

				builder.append(objectArray[j]);
			}

			builder.append(']');
		}

		return builder.toString();
	}
}
