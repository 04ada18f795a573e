package app.callback;

import android.view.View;

/**
 * The click listener a binding sets on one of its bound views: hands each click, with the source id the binding
 * gave that view, back to the binding, which runs the layout's click expression for that id.
 */
public final class ArticleCallback implements View.OnClickListener {

    public interface ArticleCallbackListener {
        void onClick(View view, int sourceId);
    }

    final ArticleCallbackListener listener;
    final int sourceId;

    public ArticleCallback(ArticleCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, sourceId);
    }
}
