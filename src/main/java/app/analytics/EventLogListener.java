/*
 * Logger callback that packs each accepted event's name, timestamp and params into a bundle and
 * passes it to the relay's sink with the number 3.
 */
package app.analytics;

import android.os.Bundle;

public final class EventLogListener implements v5.a_2.a_3 {

  public final EventLogRelay relay;

  public EventLogListener(EventLogRelay relay) {
    this.relay = relay;
  }

  @Override
  public final void a(long timestampInMillis, Bundle params, String type, String name) {
    // Drops an event whose type is null or "crash", and any event whose name is in
    // ExcludedEvents.names.
    if (type == null || type.equals("crash")) {
      return;
    }
    if (!ExcludedEvents.names.contains(name)) {
      Bundle event = new Bundle();
      event.putString("name", name);
      event.putLong("timestampInMillis", timestampInMillis);
      event.putBundle("params", params);
      ((i8.b_2) this.relay.sink).a(3, event);
    }
  }
}
