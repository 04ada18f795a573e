/*
 * Treats two quiz pages as the same item when their ids match, leaving every other field to
 * QuizItemContentComparator.
 */
package com.renmetix.androidcore.content.forms.quiz;

import app.quiz2.Page;

import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuizItemIdComparator extends Lambda implements Function2 {
    public static final QuizItemIdComparator INSTANCE = new QuizItemIdComparator();

    public QuizItemIdComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Page page = (Page) obj;
        Page page2 = (Page) obj2;
        Intrinsics.g(page, "oldItem");
        Intrinsics.g(page2, "newItem");
        // Example: two pages that both have id 4 but different titles match here and are then
        // checked by the content comparator.
        return Boolean.valueOf(page.id == page2.id);
    }
}
