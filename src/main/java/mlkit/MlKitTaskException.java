package mlkit;

import support.Checks;

/**
 * Represents any exception that has occurred during ML Kit task execution.
 *
 */
public final class MlKitTaskException extends Exception {

    /**
     * Every instance carries the same fixed message and keeps the given exception as its cause.
     */
    public MlKitTaskException(final Exception e) {
        super(checkedMessage(), e);
    }

    // Validates the fixed message before it is handed to the superclass.
    private static String checkedMessage() {
        Checks.checkNotEmpty("Provided message must not be empty.", "Internal error has occurred when executing ML Kit tasks");
        return "Internal error has occurred when executing ML Kit tasks";
    }
}
