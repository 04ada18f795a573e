/*
 * Turns keys into readable labels: humanize hands a key and five separator strings to a helper
 * that runs capitalize on each value, and Translator uses the result when no translation exists.
 */
package app.strings;

import ci.Intrinsics;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class TextFormatKt {

    @NotNull
    public static final String humanize(@NotNull String $this$humanize) {
        Intrinsics.g($this$humanize, "key");
        return rh.t_2.C0(qk.t_2.T0($this$humanize, new String[]{" ", ",", "-", "_", "."}), " ", null, null,
                value -> {
                    Intrinsics.g(value, "it");
                    // Locale.US keeps the result independent of the device locale; under a Turkish
                    // default, for instance, a leading 'i' would become a dotted capital.
                    Locale locale = Locale.US;
                    Intrinsics.f(locale, "US");
                    return capitalize((String) value, locale);
                }, 30);
    }

    /** Upper-cases the first character if it is lower case. */
    public static final String capitalize(String $this$capitalize, Locale locale) {
        Intrinsics.g($this$capitalize, "<this>");
        // Empty strings, and strings whose first character is not lower case such as "1abc" or
        // "Hello", are returned unchanged.
        if ($this$capitalize.length() > 0) {
            char first = $this$capitalize.charAt(0);
            if (Character.isLowerCase(first)) {
                StringBuilder builder = new StringBuilder();
                // Title case differs from upper case only for a few letters such as 'ǆ' (title
                // 'ǅ'); otherwise the first character is upper-cased through locale, so "hello"
                // becomes "Hello".
                char titleChar = Character.toTitleCase(first);
                if (titleChar != Character.toUpperCase(first)) {
                    builder.append(titleChar);
                } else {
                    String head = $this$capitalize.substring(0, 1);
                    builder.append(head.toUpperCase(locale));
                }
                String rest = $this$capitalize.substring(1);
                $this$capitalize = builder.append(rest).toString();
            }
        }
        return $this$capitalize;
    }
}
