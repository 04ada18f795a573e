// Crashlytics' analytics listener: an AnalyticsConnector.AnalyticsConnectorListener (a: onMessageTriggered).
package i8;

import android.os.Bundle;

public interface b_2 extends f8.a_2.a_3 {
    void a(int id, Bundle extras);

    @Override default void onMessageTriggered(int id, Bundle extras) { a(id, extras); }
}
