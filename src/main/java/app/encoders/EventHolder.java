/*
 * Mutable holder of four event parts: ProtoLogEncoder overwrites logSource, and EventSnapshot
 * copies all four.
 */
package app.encoders;

public final class EventHolder {
    public z8_2 logSource;
    public z6_2 deviceInfo;
    public a7_2 clientInfo;
    public n7_2 appInfo;
}
