/*
 * Handles the in-app message button for the contact view model by passing a call to the suspending
 * InAppMessageClickCoroutineKt.onInAppMessageButtonClick, with the tapped view, to w0_2.S.
 */
package app.article.detail2;

import android.view.View;

import androidx.fragment.app.w0_2;

import bi.p_2;

import kotlin.Unit;

import rk.l0_2;

public final class InAppMessageClickHandler extends ci.f_2 implements p_2 {
	@Override
	public final Object k(final Object view, final Object value) {
		View p0 = (View)view;
		String p1 = (String)value;
		ci.i_2.g(p0, "p0");
		MagazineContactContext receiver = (MagazineContactContext)this.t;
		// The context handed over is h5.a_2.A(receiver)'s coroutine context plus l0_2.c, and the
		// lambda captures both the view model and the tapped view.
		w0_2.S(h5.a_2.A(receiver), h5.a_2.A(receiver).getCoroutineContext().plus(l0_2.c), (scope, continuation) -> InAppMessageClickCoroutineKt.onInAppMessageButtonClick(receiver, p0, (kotlin.coroutines.Continuation) continuation), 2);
		return Unit.INSTANCE;
	}

	public InAppMessageClickHandler(MagazineContactContext receiver) {
		super(2, receiver, MagazineContactContext.class, "onInAppMessageButtonClick", "onInAppMessageButtonClick(Landroid/view/View;Ljava/lang/String;)V", 0);
	}
}
