/*
 * Abstract binding base for a quiz layout that holds a coordinator and a ViewPager2, with a
 * QuizViewModel variable whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.quiz.QuizViewModel;

/**
 * ViewPager2 and Coordinator layout
 */

public abstract class CoordinatorPagerBinding extends ViewDataBinding {
    public CoordinatorPagerBinding(Object _bindingComponent, View _root, CoordinatorLayout layout, ViewPager2 pager) {
        // The 1 tells ViewDataBinding how many observable field slots the subclass may register.
        super(_bindingComponent, _root, 1);
        this.layout = layout;
        this.pager = pager;
    }
    public static final int DEFAULT_PAGE;
    static {
        DEFAULT_PAGE = 0;
    }
    // variables
    public abstract void setViewModel(QuizViewModel QuizViewModel);
    public final CoordinatorLayout layout;
    public final ViewPager2 pager;
    public QuizViewModel mViewModel;

    public QuizViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_quiz with no binding component and returns its binding.
     */
    public static CoordinatorPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_quiz, root, attachToRoot, null);
    }
}
