/*
 * Handles a phone number tap for the contact view model and dispatches a DialPhoneAction through
 * the context's getRemoteConfig live data.
 */
package app.article.detail2;

import android.view.View;

import bi.p_2;

import kotlin.Unit;

public final class PhoneClickHandler extends ci.f_2 implements p_2 {
	@Override
	public final Object k(final Object view, final Object number) {
		View p0 = (View)view;
		String p1 = (String)number;
		ci.i_2.g(p0, "p0");
		MagazineContactContext receiver = (MagazineContactContext)this.t;
		// A tap without a number falls back to the profile's phone; when both are null, no action
		// is dispatched.
		if (p1 == null) {
			p1 = receiver.dataSource.getPhone();
		}

		if (p1 != null) {
			receiver.context.getRemoteConfig().dispatch(new DialPhoneAction(p1, receiver));
		}

		return Unit.INSTANCE;
	}

	public PhoneClickHandler(MagazineContactContext receiver) {
		super(2, receiver, MagazineContactContext.class, "onPhoneNumberClick", "onPhoneNumberClick(Landroid/view/View;Ljava/lang/String;)V", 0);
	}
}
