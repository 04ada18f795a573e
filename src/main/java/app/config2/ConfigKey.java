/*
 * Names the keys read from configuration maps. Each constant carries its string in key, which can
 * differ from the constant name: for example, EVENT_START_DATE is "start" and EVENT_END_DATE is
 * "end".
 */
package app.config2;

public enum ConfigKey {
    THUMB_ICON("thumbIcon"),
    THUMB_IMAGE("thumbImage"),
    DEFAULT_IMAGE("defaultImage"),
    COLOR("color"),
    URL("url"),
    PLUGIN("plugin"),
    BUTTON("button"),
    TITLE("title"),
    SETTINGS("settings"),
    PEOPLE_FINDER_CONFIG("obvaVexConfig"),
    EVENT_START_DATE("start"),
    EVENT_END_DATE("end"),
    LOCATION("location"),
    TICKET_FIELD("ticketField"),
    TICKET("ticket"),
    EVENT_ID("eventId"),
    INTRO("intro"),
    CONTENT_TYPE("contentType"),
    GROUP_BY("groupBy"),
    DOWNLOAD_URL("downloadUrl");

    public final String key;
    private ConfigKey(String value) { this.key = value; }
}
