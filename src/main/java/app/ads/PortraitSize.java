/*
 * Lazily parses the "portrait" sub-map of an ad's data into an AdInfo. It returns null when that
 * sub-map is absent or the parser rejects it for lacking a source.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;

import java.util.Map;

public final class PortraitSize extends Lambda implements Function0 {
    public final Map<String, Object> data;

    public PortraitSize(Map<String, ? extends Object> map0) {
        super(0);
        this.data = (Map<String, Object>) map0;
    }

    @Override
    public final Object invoke() {
        Map map0 = (Map) JsonMapKt.selectValue("portrait", this.data, true).getAs(Map.class, true);
        return map0 == null ? null : AdInfo.AdInfoParser.parse(map0);
    }
}
