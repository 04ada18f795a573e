/*
 * Logger callback that forwards only names found in relay.allowedEvents. It puts the mapped name
 * under the key events in a bundle and passes it to the sink with the number 2.
 */
package app.analytics;

import android.os.Bundle;

import app.util3.n0_2;

import app.support.f_2;

import java.util.HashSet;

public final class EventsListener implements v5.a_2.a_3 {

  public final EventsRelay relay;

  public EventsListener(EventsRelay relay) {
    this.relay = relay;
  }

  @Override
  public final void a(long timestampInMillis, Bundle params, String type, String name) {
    if (!this.relay.allowedEvents.contains(name)) {
      return;
    }
    Bundle eventParams = new Bundle();
    HashSet excluded = ExcludedEvents.names;
    String mappedName = n0_2.L(name, f_2.B, f_2.z);
    // When the mapping returns null, the original name is sent unchanged.
    eventParams.putString("events", mappedName != null ? mappedName : name);
    ((i8.b_2) this.relay.sink).a(2, eventParams);
  }
}
