/*
 * Moves a web page's full-screen custom view into and out of the fragment's fullScreenLayout,
 * keeping it only through a WeakReference in the fragment's customView field. onShowCustomView
 * stores the view and its callback on the fragment, shows the layout, hides the tab bar and
 * installs a BackAction as the activity's back handler. onHideCustomView undoes those steps and
 * shows the tab bar again. Both methods and BackAction read and write the same
 * ArticleDetailFragment fields, and fullScreenLayout and viewModel must be set before either
 * method runs.
 */
package com.renmetix.androidcore.content.article.detail;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import app.article.detail.ArticleDetailViewModel;
import app.util3.CommonUtils;

import com.renmetix.androidcore.CoreActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

// custom view stuff
public final class ArticleDetailWebChromeClient extends WebChromeClient {

    public final ArticleDetailFragment fragment;

    public ArticleDetailWebChromeClient(ArticleDetailFragment articleDetailFragment) {
        super();
        fragment = articleDetailFragment;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        // With no live custom view (the field is null or its view was collected), hiding does
        // nothing at all, and the tab bar is left as it is.
        Reference reference = fragment.customView;
        View view = reference == null ? null : (View) reference.get();
        if (view == null) {
            return;
        }
        // A null fullScreenLayout or viewModel ends the method with an exception before any later
        // step runs.
        ViewGroup viewGroup = fragment.fullScreenLayout;
        if (viewGroup == null) {
            Intrinsics.n("fullScreenLayout");
            throw null;
        }
        // 8 is View.GONE, so the layout stops taking space as well as drawing.
        viewGroup.setVisibility(8);
        Reference ref2 = fragment.customView;
        View view2 = ref2 == null ? null : (View) ref2.get();
        if (view2 != null) {
            ArticleDetailFragment articleDetailFragment = fragment;
            view2.setVisibility(8);
            ViewGroup viewGroup2 = articleDetailFragment.fullScreenLayout;
            if (viewGroup2 == null) {
                Intrinsics.n("fullScreenLayout");
                throw null;
            }
            // The view is detached from the layout first, then the page is told through the stored
            // callback, then the reference is cleared. After that, get() returns null and a later
            // onShowCustomView is no longer refused.
            viewGroup2.removeView(view2);
            CustomViewCallback customViewCallback = articleDetailFragment.customViewCallback;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            Reference reference2 = articleDetailFragment.customView;
            if (reference2 != null) {
                reference2.clear();
            }
        }
        ArticleDetailViewModel articleDetailViewModel = fragment.viewModel;
        if (articleDetailViewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        // Reached only when a custom view was present at entry, and it matches the hideTabBar call
        // in onShowCustomView.
        articleDetailViewModel.context.getSessionStore().showTabBar();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // While an earlier custom view is still held, the new request is declined at once through
        // its own callback, and the shown view stays in place.
        Reference reference = fragment.customView;
        View view2 = reference != null ? (View) reference.get() : null;
        if (view2 != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            return;
        }
        // Only a weak reference is kept here. Once the view is added to fullScreenLayout below,
        // the layout's child list is what keeps it reachable.
        fragment.customView = new WeakReference(view);
        ViewGroup viewGroup = fragment.fullScreenLayout;
        if (viewGroup == null) {
            Intrinsics.n("fullScreenLayout");
            throw null;
        }
        viewGroup.setVisibility(0);
        ViewGroup viewGroup2 = fragment.fullScreenLayout;
        if (viewGroup2 == null) {
            Intrinsics.n("fullScreenLayout");
            throw null;
        }
        viewGroup2.addView(view);
        ArticleDetailFragment articleDetailFragment = fragment;
        // Saved so that onHideCustomView can report the close back to the page.
        articleDetailFragment.customViewCallback = customViewCallback;
        ArticleDetailViewModel articleDetailViewModel = articleDetailFragment.viewModel;
        if (articleDetailViewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        articleDetailViewModel.context.getSessionStore().hideTabBar();
        CoreActivity coreActivityRequireCoreActivity = CommonUtils.requireCoreActivity(fragment);
        coreActivityRequireCoreActivity.setBackPressedHandler(new BackAction(view, fragment));
    }

    // Back press while a custom view is shown closes that view; otherwise the back press is passed on.
    public static final class BackAction extends Lambda implements Function0 {
        public final View $view;
        public final ArticleDetailFragment $this_with;

        public BackAction(View view, ArticleDetailFragment articleDetailFragment) {
            super(0);
            this.$view = view;
            this.$this_with = articleDetailFragment;
        }

        /**
         * A null $view makes the press do nothing. If the custom view is already gone, the handler
         * is removed before the activity's onBackPressed runs, so the press is passed on.
         * Otherwise the press only hides the view and leaves this handler installed, so the next
         * press takes the first branch once customView has been cleared.
         */
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            if (this.$view != null) {
                ArticleDetailFragment articleDetailFragment3 = this.$this_with;
                Reference reference2 = articleDetailFragment3.customView;
                View view3 = reference2 == null ? null : (View) reference2.get();
                if (view3 == null) {
                    CoreActivity coreActivityRequireCoreActivity2 = CommonUtils.requireCoreActivity(articleDetailFragment3);
                    coreActivityRequireCoreActivity2.setBackPressedHandler(null);
                    coreActivityRequireCoreActivity2.onBackPressed();
                } else {
                    articleDetailFragment3.getWebChromeClient().onHideCustomView();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
