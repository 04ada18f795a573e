package app.quiz2;

/**
 * Kind of a quiz page, in the order Page.PageFactory picks its subclass: text, question, opt-in,
 * results. The value is the page's "type" code in the quiz JSON.
 */
public enum QuizPageType {
    TEXT(0),
    QUESTION(1),
    OPTIN(2),
    RESULTS(3);

    public final int value;

    QuizPageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
