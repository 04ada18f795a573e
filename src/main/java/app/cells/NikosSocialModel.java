package app.cells;

import app.feed.card.CardBase;
import context.ArticleContext;
import java.util.Map;

/**
 * Style of a social post row in a box (SocialRowItem); the row is bound as a card, so its style is
 * a card style.
 */
public final class NikosSocialModel extends CardBase {
    public NikosSocialModel(ArticleContext context, Map<String, ? extends Object> input) {
        super(context, input);
    }
}
