/*
 * Storage contract for analytics events: insert one event, delete a batch, or read stored events
 * back in two ways.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

public interface AnalyticsEventDao {
    void insert(AnalyticsEventData analyticsEventData);

    void deleteAll(List<AnalyticsEventData> events);

    ArrayList getAll();

    ArrayList get();
}
