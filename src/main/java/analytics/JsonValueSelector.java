/*
 * Stateless function, shared through INSTANCE, that maps an AnalyticsEventData to its jsonValue
 * string.
 */
package analytics;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class JsonValueSelector extends j_2 implements l_2 {
    public static final JsonValueSelector INSTANCE = new JsonValueSelector();

    public JsonValueSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object i(Object obj) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        AnalyticsEventData analyticsEventData = (AnalyticsEventData) obj;
        i_2.g(analyticsEventData, "it");
        return analyticsEventData.jsonValue;
    }
}
