/*
 * Meta field for an event date. Type 1 picks the start date and the CALENDAR_START icon; any other
 * type picks the end date and CALENDAR_END.
 */
package app.article.bridge;

import java.text.DateFormat;
import java.util.Date;

import app.theme2.Icon;

import context.AgendaItemContext;
import context.ArticleContext;

public final class DateMetaField extends MetaField {
    public final int fieldType;
    public final String dateText;
    public final Icon fieldKind;

    public DateMetaField(int type, ArticleContext artContext) {
        super(artContext);
        this.fieldType = type;
        // Only 1 selects the start; 0, 2 or any other value gives the end date.
        if (type != 1) {
            this.fieldKind = Icon.CALENDAR_END;
            AgendaItemContext data = this.fieldData;
            Date dateTo = data.getEndDate();
            String text = null;
            // A missing date leaves dateText null rather than empty.
            if (dateTo != null) {
                // Style 2 is DateFormat.MEDIUM, in the app locale and the event's own time zone,
                // so the day shown is the event's day, not the device's.
                DateFormat shortFormat = DateFormat.getDateInstance(2, data.getAppConfig().getLocale());
                shortFormat.setTimeZone(data.getEventTimeZone());
                text = shortFormat.format(dateTo);
            }
            this.dateText = text;
        } else {
            this.fieldKind = Icon.CALENDAR_START;
            AgendaItemContext data = this.fieldData;
            Date dateFrom = data.getStartDate();
            String text = null;
            if (dateFrom != null) {
                DateFormat shortFormat = DateFormat.getDateInstance(2, data.getAppConfig().getLocale());
                shortFormat.setTimeZone(data.getEventTimeZone());
                text = shortFormat.format(dateFrom);
            }
            this.dateText = text;
        }
    }

    @Override
    public final Icon getFieldKind() {
        // Both branches return the same field, whose icon was fixed in the constructor.
        switch (this.fieldType) {
            case 0:
                return this.fieldKind;
            default:
                return this.fieldKind;
        }
    }

    @Override
    public final String getText() {
        switch (this.fieldType) {
            case 0:
                return this.dateText;
            default:
                return this.dateText;
        }
    }
}
