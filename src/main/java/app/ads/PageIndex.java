/*
 * Lazily turns the one-based "page" number in an ad's targeting into a zero-based index; no
 * targeting or no page gives null.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;

import java.util.Map;

public final class PageIndex extends Lambda implements Function0 {
    public final InsertAd ad;

    public PageIndex(InsertAd insertAd0) {
        super(0);
        this.ad = insertAd0;
    }

    @Override
    public final Object invoke() {
        Number number0;
        Map map0 = (Map) this.ad.targeting.getValue();
        Integer integer0 = null;
        if (map0 == null) {
            number0 = null;
        } else {
            Number number1 = JsonMapKt.selectValue("page", map0, true).asInt();
            // Shifts from one-based to zero-based, e.g. page 3 gives 2.
            number0 = number1 == null ? null : ((int) (number1.intValue() - 1));
        }
        if (number0 != null) {
            int v = number0.intValue();
            // Negative results are clamped to 0, so page 0 and page -5 both give index 0.
            integer0 = v < 0 ? 0 : v;
        }
        return integer0;
    }
}
