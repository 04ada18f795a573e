/*
 * Holds small static helpers that share no state. Several turn int codes into fixed names: cell
 * style, conversation event, key algorithm and operation. The rest join strings, check for null,
 * copy a map into a read-only view, or give the main-dispatcher factory list.
 */
package app.feed.cell;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import ci.i_2;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ArticleHelpers {
    /**
     * Returns the builder's whole content, not just the appended part. For example, a builder
     * holding "x", the list [1, 2] and ',' give "x[1, 2],".
     */
    public static String appendList(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static String cellStyleName(int i) {
        // Accepts only codes 1 to 4; any other code throws.
        if (i == 1) {
            return "normal";
        }
        if (i == 2) {
            return "social";
        }
        if (i == 3) {
            return "compact";
        }
        if (i != 4) {
            throw null;
        }
        return "card";
    }

    // Throws when the value is not null.
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String conversationEventName(int i) {
        // Accepts only codes 1 to 5; any other code throws.
        if (i == 1) {
            return "member-added";
        }
        if (i == 2) {
            return "member-removed";
        }
        if (i == 3) {
            return "conversation-name-edit";
        }
        if (i == 4) {
            return "conversation-image-edit";
        }
        if (i != 5) {
            throw null;
        }
        return "external-system-personal-conversation-message";
    }

    public static boolean isFourOrSix(int i) {
        return i == 6 || i == 4;
    }

    public static String keyAlgorithmName(int i) {
        // Unknown codes return the four-letter text "null", not a null reference; for example, 5
        // gives "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "ECDSA" : "DSA" : "RSA" : "ANONYMOUS";
    }

    public static Iterator loadServices() {
        try {
            // Always returns a single fixed provider (the Android main dispatcher's factory). A
            // failure while building it is rethrown as a ServiceConfigurationError.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static String operationName(int i) {
        // As with keyAlgorithmName, codes outside 1 to 3 return the text "null".
        return i != 1 ? i != 2 ? i != 3 ? "null" : "DECODE_DATA" : "SWITCH_TO_SOURCE_SERVICE" : "INITIALIZE";
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The copy into a new HashMap is made first, so later changes to the argument do not show
        // in the result, and Collections.unmodifiableMap makes the result reject changes.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }
}
