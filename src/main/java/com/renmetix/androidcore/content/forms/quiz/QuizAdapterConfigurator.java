/*
 * Fills in a DiffConfig for the quiz page list: the item binder tied to the quiz fragment, a
 * view-type chooser, and the two comparators that match pages by id and by content.
 */
package com.renmetix.androidcore.content.forms.quiz;

import app.ui.DiffConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuizAdapterConfigurator extends Lambda implements Function1 {

    public final QuizFragment quizFragment;

    public QuizAdapterConfigurator(QuizFragment quizFragment) {
        super(1);
        this.quizFragment = quizFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DiffConfig bindingRecyclerAdapter = (DiffConfig) obj;
        Intrinsics.g(bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        // A new binder is made on each call and holds the fragment, so it reads the fragment's
        // current viewModel at bind time.
        bindingRecyclerAdapter.onBind = new QuizItemBinder(quizFragment);
        bindingRecyclerAdapter.setItemViewType(QuizItemIdSelector.INSTANCE);
        bindingRecyclerAdapter.setAreItemsTheSame(QuizItemIdComparator.INSTANCE);
        bindingRecyclerAdapter.setAreContentsTheSame(QuizItemContentComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}
