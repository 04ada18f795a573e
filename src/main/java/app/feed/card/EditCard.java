/*
 * Adds edit and stop icons to the author card, plus an icon colour resolved from ICON_COLOR once,
 * while the instance's field initialisers run.
 */
package app.feed.card;

import app.theme2.Icon;
import app.theme2.StyleKey;

import ci.i_2;

import context.ArticleContext;

import java.util.Map;

public final class EditCard extends AuthorCard {

    public final Icon editIcon = Icon.EDIT;

    public final Icon stopIcon = Icon.STOP;

    public final int iconColor = resolveColor(StyleKey.ICON_COLOR);

    public EditCard(ArticleContext context, Map map) {
        super(context, map);
        i_2.g(context, "context");
    }
}
