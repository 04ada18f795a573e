/*
 * Click listener that picks by kind how to call its target: kinds 0 and 1 cast it to Function1 and
 * pass the clicked view, and any other kind casts it to Function0 and calls it with no argument.
 * The constructor takes target before kind, the reverse of ActionClickListener and
 * CallbackClickListener. A target whose arity does not match its kind fails with a
 * ClassCastException on click.
 */
package ui.chip;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import android.view.View.OnClickListener;

import kotlin.Function;

public final class ToolbarClickListener implements OnClickListener {

    public final Function target;

    public final int kind;

    public ToolbarClickListener(Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onClick(View view) {
        switch (kind) {
            case 1:
                Function1 onClick = (Function1) target;
                int init = ToolbarButton.LabelView.DEFAULT_GRAVITY;
                onClick.invoke(view);
                break;
            case 0:
                init = ArticleToolBarView.DEFAULT_INT;
                onClick = (Function1) target;
                Intrinsics.g(onClick, "$tmp0");
                onClick.invoke(view);
                break;
            default:
                Function0 onClick1 = (Function0) target;
                init = ArticleToolBarView.DEFAULT_INT;
                Intrinsics.g(onClick1, "$onClick");
                onClick1.invoke();
        }
    }
}
