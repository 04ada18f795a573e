/*
 * Binds one quiz Page into its data-binding layout, setting the page, the view model's formStyle
 * and the view model itself as binding variables.
 */
package com.renmetix.androidcore.content.forms.quiz;

import androidx.databinding.ViewDataBinding;

import app.quiz.QuizViewModel;
import app.quiz2.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuizItemBinder extends Lambda implements Function3 {

    public final QuizFragment quizFragment;

    public QuizItemBinder(QuizFragment quizFragment) {
        super(3);
        this.quizFragment = quizFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewDataBinding binding = (ViewDataBinding) obj;
        Page item = (Page) obj2;
        Page page = (Page) obj3;
        Intrinsics.g(binding, "binding");
        Intrinsics.g(item, "item");
        QuizFragment quizFragment = this.quizFragment;
        quizFragment.getClass();
        // setVariable ignores an id that the layout does not declare and returns false, so the
        // layouts must declare ids 1, 6 and 2.
        binding.setVariable(1, item);
        QuizViewModel quizViewModel = quizFragment.viewModel;
        if (quizViewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        binding.setVariable(6, quizViewModel.formStyle);
        QuizViewModel quizViewModel2 = quizFragment.viewModel;
        if (quizViewModel2 != null) {
            binding.setVariable(2, quizViewModel2);
            return Unit.INSTANCE;
        }
        Intrinsics.n("viewModel");
        throw null;
    }
}
