/*
 * Meta field showing the agenda data's location text beside the LOCATION icon; the text is read
 * once, after super() has built fieldData.
 */
package app.article.bridge;

import app.theme2.Icon;

import context.ArticleContext;

public final class LocationMetaField extends MetaField {
    public final Icon fieldKind = Icon.LOCATION;
    public final String locationText;

    public LocationMetaField(ArticleContext articleContext) {
        super(articleContext);
        this.locationText = this.fieldData.getLocationText();
    }

    @Override
    public final Icon getFieldKind() {
        return this.fieldKind;
    }

    @Override
    public final String getText() {
        return this.locationText;
    }
}
