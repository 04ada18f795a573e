/*
 * Holds the sink and a set of allowed names that starts empty; EventsListener forwards nothing
 * until names are added to it.
 */
package app.analytics;

import java.util.HashSet;

public final class EventsRelay {

  public final HashSet allowedEvents;
  public final f8.a_2.a_3 sink;

  public EventsRelay(v5.a_2 logger, i8.b_2 sink) {
    this.sink = sink;
    logger.a(new EventsListener(this));
    this.allowedEvents = new HashSet<String>();
  }
}
