/*
 * Runnable that scrolls an ArticlesCarouselView to its next article and then posts itself on that
 * view again with a 7500 ms delay.
 */
package app.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;

import app.feed.cell.ArticleCell;

import java.util.List;

public final class CarouselAutoScrollTask implements Runnable {
    public final ArticlesCarouselView carousel;

    public CarouselAutoScrollTask(ArticlesCarouselView articlesCarouselView) {
        this.carousel = articlesCarouselView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int count;
        List<ArticleCell> articles = this.carousel.getArticles();
        if (articles != null) {
            count = articles.size();
        } else {
            count = 0;
        }
        // With zero or one article there is nowhere to move, yet the task is still reposted below.
        if (count > 1) {
            ArticlesCarouselView articlesCarouselView = this.carousel;
            LinearLayoutManager linearLayoutManager = articlesCarouselView.getLayoutManager();
            // The first completely visible item, or -1 when there is none.
            int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // Wraps past the end: with 3 articles, position 2 gives 0, and position -1 also gives
            // 0.
            int next = (position + 1) % count;
            ArticlesCarouselView articlesCarouselView2 = this.carousel;
            articlesCarouselView2.smoothScrollToPosition(next);
        }
        // Reposting on every run turns a single post into a repeating cycle that lasts until the
        // callback is removed from the view.
        this.carousel.postDelayed(this, 7500L);
    }
}
