package app.messages;

/**
 * Native actions an article page asks for (performNativeAction {actionType: ...}), kept as codes 1..4.
 */
public final class ActionTypes {
    private ActionTypes() {
    }

    /** The "actionType" string of an action code. */
    public static String rawValue(int code) {
        switch (code) {
            case 1:
                return "translate";
            case 2:
                return "submitPoll";
            case 3:
                return "pollHtml";
            case 4:
                return "relatedArticles";
            default:
                throw null;
        }
    }
}
