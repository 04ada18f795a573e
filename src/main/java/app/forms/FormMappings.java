/*
 * Small static helpers: binding a long into a Room query and returning a new cancellation signal,
 * joining strings, and mapping one-based codes to names. Each mapping accepts only its listed
 * codes and ends in throw null for any other value. An unknown code therefore raises a
 * NullPointerException rather than returning a default.
 */
package app.forms;

import android.os.CancellationSignal;

import java.util.Collections;
import java.util.HashMap;

import invalidation.b0_2;

public final class FormMappings {
    public static CancellationSignal bindLongAndCreateSignal(androidx.room.RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }

    public static String concatWithIndices(String prefix, int index1, String middle, int index2) {
        // For example, ("q", 1, "_", 2) gives "q1_2".
        return prefix + index1 + middle + index2;
    }

    public static String appendCharAndBuild(StringBuilder builder, String text, char separator) {
        builder.append((Object) text);
        builder.append(separator);
        // Returns everything in the builder, not just the appended part: a builder holding "ab",
        // with "c" and ';', gives "abc;".
        return builder.toString();
    }

    public static void makeUnmodifiableCopy(HashMap<?, ?> map) {
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static String alignmentName(int alignment) {
        if (alignment == 1) return "left";
        if (alignment == 2) return "center";
        if (alignment == 3) {
            return "right";
        }
        // Any value outside 1 to 3, such as 0, ends here.
        throw null;
    }

    public static String screenName(int screenType) {
        if (screenType == 1) return "welcome";
        if (screenType == 2) return "preferences";
        if (screenType == 3) return "plugin";
        if (screenType == 4) return "article";
        if (screenType == 5) {
            return "profilePicture";
        }
        throw null;
    }

    public static int validatedCode(int code) {
        // validatedCode(3) returns 3, while 0 or 5 throws.
        if (code == 1) return 1;
        if (code == 2) return 2;
        if (code == 3) return 3;
        if (code == 4) {
            return 4;
        }
        throw null;
    }

    public static String formTypeName(int formType) {
        // 3 gives "quiz", the value QuizForm uses as its insert type.
        if (formType == 1) return "s_poll";
        if (formType == 2) return "survey";
        if (formType == 3) {
            return "quiz";
        }
        throw null;
    }

    public static float scaleAndOffset(float value, float subtractor, float scale, float offset) {
        // For example, value 10, subtractor 2, scale 0.5 and offset 1 give (10 - 2) * 0.5 + 1 = 5.
        return (value - subtractor) * scale + offset;
    }

}
