/*
 * Freezes the four EventHolder fields into final fields when constructed, so later writes to the
 * holder don't reach the snapshot.
 */
package app.encoders;

public final class EventSnapshot {
    public final z8_2 logSource;
    public final a7_2 clientInfo;
    public final z6_2 deviceInfo;
    public final n7_2 appInfo;

    /**
     * Copies references, not the objects; a null holder throws NullPointerException.
     */
    public EventSnapshot(EventHolder eventHolder) {
        this.logSource = eventHolder.logSource;
        this.clientInfo = eventHolder.clientInfo;
        this.deviceInfo = eventHolder.deviceInfo;
        this.appInfo = eventHolder.appInfo;
    }
}
