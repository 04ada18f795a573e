package ag;

import java.util.List;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * QueryTokenReceiver: gets each query the user types and answers the names of the buckets it searches.
 */
public interface a_2 {
    List a(yf.a_2 queryToken);
}
