package app.notification.article;

import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.functions.Function0;
import ci.j_2;
import rh.k_2;
import rh.t_2;

/**
 * Lambda joining the author's first and last name with a space
 */
public final class FullNameLambda extends j_2 implements Function0
{
    /**
     * The notification holding the author data
     */
    public final NewArticleMentionNotification authorHolder;

    /**
     * Constructor for the Lambda
     *
     * @param authorHolder the notification holding the author data
     */
    public FullNameLambda(NewArticleMentionNotification authorHolder)
    {
        super(0);

        this.authorHolder = authorHolder;
    }

    @Override
    public final Object invoke()
    {
        String [] arr = new String[2];
        // A null author leaves the first name null instead of failing.
        Map author = (Map) authorHolder.getAuthor();
        arr[0] = author == null ? null : (String) JsonMapKt.selectValue("firstName", author, true).valueAs(String.class, true);
        // The author map is read again for the last name.
        author = (Map) authorHolder.getAuthor();
        arr[1] = author == null ? null : (String) JsonMapKt.selectValue("lastName", author, true).valueAs(String.class, true);
        // The two parts are joined with a single space, e.g. "Ada" and "Lovelace" become "Ada
        // Lovelace".
        return t_2.C0(k_2.h0(arr), " ", null, null, null, 62);
    }
}
