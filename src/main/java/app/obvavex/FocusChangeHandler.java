package app.obvavex;

import android.view.View;

import context.ContextNode;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ObvaVexViewModel articleModel;

    public FocusChangeHandler(ObvaVexViewModel viewModel) {
        this.articleModel = viewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ObvaVexViewModel viewModel = this.articleModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Gaining focus always hides the tab bar. Losing focus shows it again only when the context
        // does not hide the tab bar, the same rule ArticleViewModel applies at construction.
        if (hasFocus) {
            viewModel.context.getSessionStore().hideTabBar();
        } else {
            ContextNode contextNode = viewModel.context;
            if (!contextNode.shouldHideTabBar) {
                contextNode.getSessionStore().showTabBar();
            }
        }

    }

}
