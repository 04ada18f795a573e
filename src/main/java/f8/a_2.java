// com.google.firebase.analytics.connector.AnalyticsConnector (a_3: AnalyticsConnectorListener).
package f8;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * The analytics connector for logging events and setting user properties.
 */
public interface a_2 extends AnalyticsConnector {
    /**
     * Receives the callbacks of a registered connector listener.
     */
    interface a_3 extends AnalyticsConnector.AnalyticsConnectorListener {
    }
}
