/*
 * Creates the single ParseDetails in a static initializer, storing any construction failure in
 * initError so that getInstance can raise a NoInstanceException carrying it instead of the class
 * failing to load.
 */
package box;

import interception.Invocation;

import weaving.NoInstanceException;

public final class ParseDetails {


    public static final ParseDetails INSTANCE;
    public static Throwable initError;

    static {
        ParseDetails parseDetails = null;
        try {
            parseDetails = new ParseDetails();
        } catch (Throwable t) {
            initError = t;
        }
        INSTANCE = parseDetails;

    }

    public static void validateDetail(Invocation invocation) {
        Object o = invocation.target;
        if (!(o instanceof AbstractBox)) {
            throw new RuntimeException("Only methods in subclasses of " + AbstractBox.class.getName() + " can  be annotated with ParseDetail");
        } else {
            AbstractBox box = (AbstractBox) o;
            // parseDetails runs only while parsed is false; any target that is not an AbstractBox
            // is rejected above.
            if (!box.parsed) {
                box.parseDetails();
            }
        }
    }

    public static ParseDetails getInstance() {
        ParseDetails pd = ParseDetails.INSTANCE;
        if (pd == null)
            throw new NoInstanceException(initError);
        return pd;
    }

}
