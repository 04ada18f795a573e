/*
 * Enumerates the survey question kinds, each paired with a fixed integer code.
 */
package survey;

public enum QuestionType {
    RHETORICAL(1),
    CHECKBOX(2),
    RADIO(3),
    TEXT(4),
    RATING(5),
    SLIDER(6),
    OPT_IN(7),
    RESULTS(8),
    IMAGE(9);

    public final int code;

    QuestionType(int i) {
        this.code = i;
    }
}
