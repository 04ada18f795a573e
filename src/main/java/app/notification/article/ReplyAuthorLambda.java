package app.notification.article;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.functions.Function0;
import ci.j_2;

/**
 * Lambda reading the "author" map from a reply payload
 */
public final class ReplyAuthorLambda extends j_2 implements Function0
{
    /** The payload holding the reply data */
    public final Map<String, Object> payload;

    /**
     * Constructs the lambda for the given reply payload
     *
     * @param payload the map containing the reply data
     */
    public ReplyAuthorLambda(Map<String, ? extends Object> payload) {
        super(0);

        // The cast only narrows the generic type; the lambda keeps the caller's map instance
        // rather than a copy.
        this.payload = (Map<String, Object>) payload;
    }

    @Override
    public final Object invoke()
    {
        return (Map) JsonMapKt.selectValue("author", payload, true).valueAs(Map.class, false);
    }
}
