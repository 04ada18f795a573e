/*
 * Registers an EventLogListener on the logger and keeps the sink that listener forwards to.
 */
package app.analytics;

public final class EventLogRelay {

  public final f8.a_2.a_3 sink;

  public EventLogRelay(v5.a_2 logger, i8.b_2 sink) {
    this.sink = sink;
    logger.a(new EventLogListener(this));
  }
}
