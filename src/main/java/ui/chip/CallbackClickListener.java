/*
 * Click listener that forwards the clicked view to a stored Function1 for every kind value; kind
 * 1, which IconView uses, first passes the callback to Intrinsics.g, while the other branches call
 * it directly.
 */
package ui.chip;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public final class CallbackClickListener implements View.OnClickListener {

    /**
     * A null callback would fail with a NullPointerException at click time; IconView installs this
     * listener only when its callback is non-null.
     */
    public final Function1 callback;

    public final int kind;

    public CallbackClickListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onClick(View view) {
        switch (kind) {
            case 1:
                Function1 onClick = callback;
                int init = ToolbarButton.IconView.DEFAULT_FLAGS;
                Intrinsics.g(onClick, "$tmp0");
                onClick.invoke(view);
                break;
            case 0:
                onClick = callback;
                init = ArticleToolBarView.DEFAULT_INT;
                onClick.invoke(view);
                break;
            default:
                onClick = callback;
                init = ToolbarButton.IconView.DEFAULT_FLAGS;
                onClick.invoke(view);
        }

    }
}
