/*
 * Meta field that shows the article's date text beside the CALENDAR icon, taken from the agenda
 * data that MetaField builds.
 */
package app.article.bridge;

import app.theme2.Icon;

import context.ArticleContext;

public final class CalendarMetaField extends MetaField {
    public final String calendarText;
    public final Icon fieldKind = Icon.CALENDAR;

    public CalendarMetaField(ArticleContext articleContext) {
        super(articleContext);
        // Computed once, after super() has set fieldData.
        this.calendarText = this.fieldData.formatDateText(true);
    }

    @Override
    public final Icon getFieldKind() {
        return this.fieldKind;
    }

    @Override
    public final String getText() {
        return this.calendarText;
    }
}
