/*
 * Forwards a tap on an agenda cell to the ArticleViewModel cast from t. The tapped context takes
 * over the channel's shouldHideTabBar flag, and is then passed with articleFlow to a1_2.i.
 */
package app.agenda;

import android.view.View;

import androidx.lifecycle.a1_2;

import ci.f_2;

import context.ArticleContext;
import context.ContextNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickHandler extends f_2 implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter((View) p0, "p0");
        Intrinsics.checkNotNullParameter((ContextNode) p1, "p1");
        ((ContextNode) p1).shouldHideTabBar = ((ArticleViewModel) this.t).context.shouldHideTabBar;
        a1_2.i(((ArticleViewModel) this.t).articleFlow, (ArticleContext) p1);
        return Unit.INSTANCE;
    }

    public ArticleClickHandler(Object receiver) {
        super(2, receiver, ArticleViewModel.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0);
    }
}
