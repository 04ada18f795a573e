package app.notification.article;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.functions.Function0;
import ci.j_2;

/**
 * Lambda reading the "author" map from a comment payload
 */
public final class CommentAuthorLambda extends j_2 implements Function0
{
    /**
     * The payload holding the comment data
     */
    public final Map<String, Object> payload;

    /**
     * Constructs the lambda for the given comment payload
     *
     * @param payload the map containing the comment data
     */
    public CommentAuthorLambda(Map<String, ? extends Object> payload) {
        super(0);

        // The cast only narrows the generic type; the lambda keeps the caller's map instance, not
        // a copy.
        this.payload = (Map<String, Object>) payload;
    }

    @Override
    public final Object invoke()
    {
        return (Map) JsonMapKt.selectValue("author", payload, true).valueAs(Map.class, false);
    }
}
