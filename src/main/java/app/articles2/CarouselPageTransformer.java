package app.articles2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.util3.CommonUtils;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // pull neighbouring pages towards the centre so they peek in from the sides
        page.setTranslationX((-(CommonUtils.dpToPx(page, 42) + CommonUtils.dpToPx(page, 16))) * position);
        // Height shrinks by 10% for each page of distance, for example 0.9 at position ±1. The
        // translation above moves a page at position 1 left by 58dp.
        page.setScaleY(1 - (0.1f * Math.abs(position)));
        // elevation fades as the page moves away from the centre
        CardView cardView = (page instanceof CardView) ? (CardView) page : null;
        if (cardView != null) {
            // 24 at the centre and 0 at ±1. Beyond one page the value goes negative, so it is
            // clamped to 0.
            float elevation = 24 * (1 - Math.abs(position));
            cardView.setElevation(elevation < 0 ? 0 : elevation);
        }
    }
}
