package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        // With zero or one article there is nothing to advance to, but the task still reschedules
        // itself below.
        if (count > 1) {
            ArticlesCarouselView articlesCarouselView = this.carousel;
            LinearLayoutManager linearLayoutManager = articlesCarouselView.layoutManager;
            View view = linearLayoutManager.findOneVisibleChild(0, linearLayoutManager.y(), true, false);
            int position = -1;
            if (view != null) {
                position = RecyclerView.LayoutManager.H(view);
            }
            // Wraps to the start: with 4 articles, position 3 gives 0. No visible child (-1) also
            // gives 0.
            int next = (position + 1) % count;
            ArticlesCarouselView articlesCarouselView2 = this.carousel;
            articlesCarouselView2.layoutManager.D0(articlesCarouselView2, next);
        }
        // Reposts itself every 7.5 s on every run; stopping requires removing this callback from
        // the view.
        this.carousel.postDelayed(this, 7500L);
    }
}
