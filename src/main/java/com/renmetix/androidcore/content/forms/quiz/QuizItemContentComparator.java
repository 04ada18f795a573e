/*
 * Decides whether two quiz pages show the same content, comparing type with == and comparing title
 * and text through Intrinsics.b.
 */
package com.renmetix.androidcore.content.forms.quiz;

import app.quiz2.Page;

import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuizItemContentComparator extends Lambda implements Function2 {
    public static final QuizItemContentComparator INSTANCE = new QuizItemContentComparator();

    public QuizItemContentComparator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Page page = (Page) obj;
        Page page2 = (Page) obj2;
        Intrinsics.g(page, "oldItem");
        Intrinsics.g(page2, "newItem");
        // Example: two pages with the same type and title but different text give false, so the
        // item counts as changed.
        return Boolean.valueOf(page.type == page2.type && Intrinsics.b(page.title, page2.title) && Intrinsics.b(page.text, page2.text));
    }
}
