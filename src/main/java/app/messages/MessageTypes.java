package app.messages;

/**
 * Message types the article page posts through bridge.postMessage({type: ...}), kept as codes 1..4.
 */
public final class MessageTypes {
    private MessageTypes() {
    }

    /** The "type" string of a message code. */
    public static String rawValue(int code) {
        switch (code) {
            case 1:
                return "log";
            case 2:
                return "mediaItemClicked";
            case 3:
                return "openImageUrl";
            case 4:
                return "performNativeAction";
            default:
                throw null;
        }
    }
}
