/*
 * Maps a quiz page to the value the configurator registers through setItemViewType: the page's
 * layout id, boxed as an Integer.
 */
package com.renmetix.androidcore.content.forms.quiz;

import app.quiz2.Page;

import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuizItemIdSelector extends Lambda implements Function1 {
    public static final QuizItemIdSelector INSTANCE = new QuizItemIdSelector();

    public QuizItemIdSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Page page = (Page) obj;
        Intrinsics.d(page);
        // Pages that share a layout id share one view type.
        return Integer.valueOf(page.getLayoutId());
    }
}
