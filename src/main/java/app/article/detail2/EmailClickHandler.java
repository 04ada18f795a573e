/*
 * Handles an email tap for the contact view model and dispatches an EmailAction through the
 * context's getRemoteConfig live data.
 */
package app.article.detail2;

import android.view.View;

import bi.p_2;

import kotlin.Unit;

public final class EmailClickHandler extends ci.f_2 implements p_2 {
	@Override
	public final Object k(final Object view, final Object address) {
		View p0 = (View)view;
		String p1 = (String)address;
		ci.i_2.g(p0, "p0");
		MagazineContactContext receiver = (MagazineContactContext)this.t;
		// If the tap carries no address, the profile's stored email is used instead; if that is
		// null too, nothing is dispatched.
		if (p1 == null) {
			p1 = receiver.dataSource.getEmail();
		}

		if (p1 != null) {
			receiver.context.getRemoteConfig().dispatch(new EmailAction(p1, receiver));
		}

		return Unit.INSTANCE;
	}

	public EmailClickHandler(MagazineContactContext receiver) {
		super(2, receiver, MagazineContactContext.class, "onEmailClick", "onEmailClick(Landroid/view/View;Ljava/lang/String;)V", 0);
	}
}
