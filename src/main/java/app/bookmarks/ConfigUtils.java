/*
 * Static helpers used by the config classes. They compute the date of Easter, concatenate strings,
 * build a one-entry adapter map, store a Descriptor under a key, and turn int codes into names.
 * searchModeName and browserTypeValue throw on an unknown code, while browserTypeName and
 * hashAlgorithmName return the literal string "null".
 */
package app.bookmarks;

import java.util.HashMap;

import adapters.TypeAdapter;
import descriptors.Descriptor;

public final class ConfigUtils {
    // Easter Sunday of the given year as a day of March (values past 31 run into April);
    // calendar 1 applies the Gregorian correction for years after 1582.
    public static final int getEasterDay(int calendar, int year) {
        if (year < 532) {
            throw new IllegalArgumentException(concatInt("Out of range: ", year));
        }
        int century = year / 100;
        int epactShift;
        int weekdayShift;
        if (calendar == 1 && year > 1582) {
            int leapCorrection = (century * 3 + 3) / 4;
            epactShift = leapCorrection + 15 - (century * 8 + 13) / 25;
            weekdayShift = 2 - leapCorrection;
        } else {
            epactShift = 15;
            weekdayShift = 0;
        }
        // golden is the year's place in the 19-year lunar cycle, and epact then locates the
        // paschal full moon.
        int golden = year % 19;
        int epact = (golden * 19 + epactShift) % 30;
        int highEpact = epact / 29;
        int adjustment = epact / 28 - highEpact;
        int fullMoon = epact + 21 - (golden / 11 * adjustment + highEpact);
        // Worked case for calendar 1 and year 2024: century 20, leapCorrection 15, epactShift 24,
        // weekdayShift -13, golden 10, epact 4, fullMoon 25. Then (506 + 2024 - 13) % 7 = 4 and 7
        // - 4 = 3, giving 7 - (25 - 3) % 7 + 25 = 31, which is March 31.
        return 7 - (fullMoon - (7 - (year / 4 + year + weekdayShift) % 7)) % 7 + fullMoon;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }

    public static HashMap singletonAdapterMap(Class type, TypeAdapter adapter) {
        HashMap map = new HashMap<>();
        map.put(type, adapter);
        return map;
    }

    public static void putDescriptor(int value, String label, HashMap map, String key) {
        map.put(key, new Descriptor(value, label));
    }

    public static String searchModeName(int mode) {
        if (mode == 1) {
            return "simple";
        }
        if (mode != 2) {
            // Any mode other than 1 or 2 ends here, and throw null raises a NullPointerException.
            throw null;
        }
        return "advanced";
    }

    public static String browserTypeValue(int type) {
        if (type == 1) {
            return "tab";
        }
        if (type == 2) {
            return "inline";
        }
        if (type != 3) {
            // Codes outside 1 to 3 raise a NullPointerException the same way.
            throw null;
        }
        return "popup";
    }

    public static String browserTypeName(int type) {
        if (type == 1) {
            return "TAB";
        }
        if (type == 2) {
            return "INLINE";
        }
        if (type == 3) {
            return "POPUP";
        }
        // Unknown codes give the four-letter string "null", not a null reference.
        return "null";
    }

    public static String hashAlgorithmName(int algorithm) {
        if (algorithm == 1) {
            return "NONE";
        }
        if (algorithm == 2) {
            return "MD5";
        }
        if (algorithm == 3) {
            return "SHA1";
        }
        if (algorithm == 4) {
            return "SHA224";
        }
        if (algorithm == 5) {
            return "SHA256";
        }
        if (algorithm == 6) {
            return "SHA384";
        }
        if (algorithm == 7) {
            return "SHA512";
        }
        // Codes outside 1 to 7 give the same "null" string.
        return "null";
    }
}
