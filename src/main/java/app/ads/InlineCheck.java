/*
 * Lazily tests whether the ad's targeting marks it as inline. The result is true only when
 * targeting exists and its "type" is exactly "inline"; a missing targeting map or type gives
 * false.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;

import java.util.Map;

public final class InlineCheck extends Lambda implements Function0 {
    public final InsertAd ad;

    public InlineCheck(InsertAd insertAd0) {
        super(0);
        this.ad = insertAd0;
    }

    @Override
    public final Object invoke() {
        Map map0 = (Map) this.ad.targeting.getValue();
        return Intrinsics.areEqual(map0 == null ? null : ((String) JsonMapKt.selectValue("type", map0, true).getAs(String.class, true)), "inline");
    }
}
