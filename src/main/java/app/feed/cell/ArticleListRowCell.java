/*
 * A list-row article cell whose title and body text styles depend on the boolean activeState. Both
 * styles are built from mapping functions over that value. When it is true they resolve with
 * LIGHT_TEXT_COLOR, and when false with the title or body colour. It uses a LargeCard style
 * resolver and the list-row layout.
 */
package app.feed.cell;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.feed.card.LargeCard;

import bi.p_2;

import ci.i_2;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import m.a_2;

import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import kotlin.Unit;

import context.ArticleContext;
import context.ContextNode;

public final class ArticleListRowCell extends ArticleCell {
    public final i0_2 bodyColor;
    /**
     * Starts as FALSE, so both texts begin with their normal title and body colours until
     * something sets it to true.
     */
    public final k0_2<Boolean> activeState = new k0_2<>(Boolean.FALSE);
    public final i0_2 titleColor = a1_2.L(this.activeState, new a_2() {

        @Override // m.a_2
        public final Object apply(Object obj) {
            Boolean bool = (Boolean) obj;
            StyleResolver styleState = ArticleListRowCell.this.getStyleState();
            StyleKey styleKey = StyleKey.TITLE_FONT;
            i_2.f(bool, "active");
            // The font key stays TITLE_FONT in both states; only the colour key changes with the
            // active flag.
            return styleState.resolveTextStyle(styleKey, bool.booleanValue() ? StyleKey.LIGHT_TEXT_COLOR : StyleKey.TITLE_TEXT_COLOR);
        }
    });

    public ArticleListRowCell(ArticleContext articleContext, Map<String, ? extends Object> map, kotlin.jvm.functions.Function2<? super View, ? super ContextNode, Unit> function2) {
        super(articleContext, map, function2);
        i_2.g(articleContext, "context");
        this.bodyColor = a1_2.L(this.activeState, new a_2() {

            @Override // m.a_2
            public final Object apply(Object obj) {
                Boolean bool = (Boolean) obj;
                StyleResolver styleState = ArticleListRowCell.this.getStyleState();
                StyleKey styleKey = StyleKey.BODY_FONT;
                i_2.f(bool, "active");
                // Mirrors titleColor with BODY_FONT and BODY_TEXT_COLOR, so both texts switch to
                // LIGHT_TEXT_COLOR together.
                return styleState.resolveTextStyle(styleKey, bool.booleanValue() ? StyleKey.LIGHT_TEXT_COLOR : StyleKey.BODY_TEXT_COLOR);
            }
        });
    }

    @Override // app.feed.cell.ArticleCell, app.grid2.CellItem
    public final StyleResolver createStyleState() {
        return new LargeCard(this.screenContext, getStyleMap());
    }

    @Override // app.grid2.CellItem
    public final int getViewType() {
        return R.layout.cell_article_list_row;
    }
}
