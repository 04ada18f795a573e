/*
 * Holds DEFAULT_VALUE, set to 0 in the static block, which also constructs an h_2 from the class's
 * name string.
 */
package app.mediautil;

import app.util3.h_2;

public final class MlKitImageUtils {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new h_2("MLKitImageUtils");
    }

}
