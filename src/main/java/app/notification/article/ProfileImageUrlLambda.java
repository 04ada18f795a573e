package app.notification.article;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.functions.Function0;
import ci.j_2;

/** Lambda reading the author's "profileImageUrl" */
public final class ProfileImageUrlLambda extends j_2 implements Function0
{
    /** The notification holding the author data */
    public final NewArticleMentionNotification authorHolder;

    /**
     * Constructor for the Lambda
     *
     * @param authorHolder the notification holding the author data
     */
    public ProfileImageUrlLambda(NewArticleMentionNotification authorHolder)
    {
        super(0);
        this.authorHolder = authorHolder;
    }

    @Override
    public final Object invoke()
    {
        // Author data comes from the notification's author map; when there is none, this
        // returns null without reading the URL.
        Map author = (Map) authorHolder.getAuthor();
        return author == null ? null : (String) JsonMapKt.selectValue("profileImageUrl", author, true).valueAs(String.class, false);
    }
}
