/*
 * Picks the view type for a bricks row. Position 0 gets the top-item layout and every later
 * position gets the normal layout, so the list leads with one distinct item.
 */
package app.bricks;

import app.feed.cell.ArticleCell;
import com.renmetix.afklmeventapp.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BricksLayoutSelector extends Lambda<Integer> implements Function2<ArticleCell, Integer, Integer> {
    public static final BricksLayoutSelector INSTANCE = new BricksLayoutSelector();
    public BricksLayoutSelector() {
        super(2);
    }

    @Override
    public final Integer invoke(ArticleCell item, Integer position) {
        int viewId = position.intValue() == 0 ? R.layout.cell_bricks_item_top : R.layout.cell_bricks_item_normal;
        return viewId;
    }
}
