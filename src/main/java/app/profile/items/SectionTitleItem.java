/*
 * A post editor title row, keyed PostField.TITLE, whose label is the given text.
 */
package app.profile.items;

import app.reporter.PostField;
import app.reporter.PostViewModel;

public final class SectionTitleItem extends TitleItem {

    public SectionTitleItem(String text, PostViewModel table) {
        super(PostField.TITLE, null, text, table, null);
        this.label.set(text);
        new BodyTitleStyle(table.context);
    }
}
