/*
 * Lazily finds an ad's click-through URL. It parses the portrait creative's action first and tries
 * the landscape creative's action only when that gives no URL, returning null if neither does.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.config.HttpUtils;
import okhttp3.HttpUrl;

public final class ActionUrl extends Lambda implements Function0 {
    public final InsertAd ad;

    public ActionUrl(InsertAd insertAd0) {
        super(0);
        this.ad = insertAd0;
    }

    @Override
    public final Object invoke() {
        String s;
        AdInfo adInfo0 = (AdInfo) this.ad.portraitSize.getValue();
        HttpUrl httpRequest0 = null;
        // Any null here goes to the landscape branch: no portrait creative, no action, or a null
        // from parseUrl.
        HttpUrl httpRequest1 = adInfo0 == null || (s = adInfo0.action) == null ? null : HttpUtils.parseUrl(s);
        if (httpRequest1 == null) {
            AdInfo adInfo1 = (AdInfo) this.ad.landscapeSize.getValue();
            if (adInfo1 != null) {
                String s1 = adInfo1.action;
                if (s1 != null) {
                    httpRequest0 = HttpUtils.parseUrl(s1);
                }
            }
            return httpRequest0;
        }
        return httpRequest1;
    }
}
