/*
 * Lists the widget kinds, each with the label it is configured by, and maps each kind to an Icon
 * through toSection.
 */
package app.config2;

import app.theme2.Icon;

/**
 * label is the string used in configuration; it differs from the constant name, e.g. PEOPLE_FINDER
 * is "obvavex".
 */
public enum WidgetType {
    NORMAL("normal"),
    AGENDA("agenda"),
    REPORTER("reporter"),
    PEOPLE_FINDER("obvavex"),
    EVENT("event"),
    TICKET("ticket"),
    SCANNER("scanner"),
    PROFILE_CARD("profileCard");

    public final String label;

    public final Icon toSection() {
        Icon selected;
        switch (this) {
            default:
                // NORMAL is the only kind left to this default, so it gets null, and callers must
                // allow for that.
                selected = null;
                break;
            case AGENDA:
            // Agenda and event widgets share the calendar icon; each other kind has its own.
            case EVENT:
                selected = Icon.CALENDAR;
                break;
            case REPORTER:
                selected = Icon.SOCIAL_WALL;
                break;
            case PEOPLE_FINDER:
                selected = Icon.OBVAVEX;
                break;
            case TICKET:
                selected = Icon.MORE;
                break;
            case SCANNER:
                selected = Icon.CAMERA;
                break;
            case PROFILE_CARD:
                selected = Icon.USER;
                break;
        }

        return selected;
    }

    private WidgetType(String label) {
        this.label = label;
    }

}
