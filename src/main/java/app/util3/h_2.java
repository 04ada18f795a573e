// com.google.android.gms.common.internal.GmsLogger (play-services-basement); the app only constructs it with a tag.
package app.util3;

import com.google.android.gms.common.internal.GmsLogger;

public final class h_2 {
    public final GmsLogger logger;

    public h_2(String tag) {
        this.logger = new GmsLogger(tag);
    }
}
