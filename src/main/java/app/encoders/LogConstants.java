/*
 * Defines NONE as 0; loading the class also calls Logger.getLogger with the class name.
 */
package app.encoders;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
