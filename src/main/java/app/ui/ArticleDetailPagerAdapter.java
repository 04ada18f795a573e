/*
 * Feeds a ViewPager2 with one ArticleDetailFragment per article held in a paged list. The
 * AsyncPagedListDiffer owns the items, reports changes to this adapter through
 * AdapterListUpdateCallback and supplies the page count. The magazine fragment's child fragment
 * manager creates and keeps the fragments under that fragment's lifecycle.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.paging.AsyncPagedListDiffer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment;

import app.magazine2.MagazineDiffCallback;
import context.ArticleContext;
import h7.u0_2;
import kotlin.Pair;

import java.util.Map;

public abstract class ArticleDetailPagerAdapter<T> extends FragmentStateAdapter {
    public final AsyncPagedListDiffer<T> differ;

    public ArticleDetailPagerAdapter(ArticleDetailMagazineFragment f, MagazineDiffCallback diffCallback) {
        super(f.getChildFragmentManager(), f.getLifecycle());

        AsyncDifferConfig config = new AsyncDifferConfig.Builder<>(diffCallback).build();
        differ = new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    @Override
    public Fragment createFragment(int position) {
        // The differ may return null for a position whose item is not loaded, and that page then
        // gets a fragment with no arguments.
        ArticleContext context = (ArticleContext) differ.getItem(position);
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        if (context != null) {
            // The item is changed in place before being parcelled, so its tab bar flag stays true
            // from then on.
            context.shouldHideTabBar = true;
            Map map = u0_2.C(new Pair<>("hideNavBar", Boolean.TRUE));
            Bundle args = new Bundle();
            args.putParcelable("navDestinationVariables", new NavDestinationVariables(context.toParcelable(), a1_2.c0(map)));
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }
}
