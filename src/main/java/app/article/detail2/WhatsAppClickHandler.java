/*
 * Handles the WhatsApp button for the contact view model by dispatching an OpenIntentAction whose
 * VIEW intent opens a chat link for the profile's phone.
 */
package app.article.detail2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bi.p_2;

import kotlin.Unit;

public final class WhatsAppClickHandler extends ci.f_2 implements p_2 {
	@Override
	public final Object k(final Object view, final Object value) {
		View p0 = (View)view;
		String p1 = (String)value;
		ci.i_2.g(p0, "p0");
		MagazineContactContext receiver = (MagazineContactContext)this.t;
		// The number always comes from the profile, never from the tap value, and with no phone on
		// the profile the tap does nothing.
		String phone = receiver.dataSource.getPhone();
		if (phone != null) {
			String url = ci.i_2.l(phone, "https://api.whatsapp.com/send?phone=");
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			// Binding the intent to the com.whatsapp package means no other app can take the link.
			intent.setPackage("com.whatsapp");
			receiver.context.getRemoteConfig().dispatch(new OpenIntentAction(intent));
		}

		return Unit.INSTANCE;
	}

	public WhatsAppClickHandler(MagazineContactContext receiver) {
		super(2, receiver, MagazineContactContext.class, "onWhatsAppButtonClick", "onWhatsAppButtonClick(Landroid/view/View;Ljava/lang/String;)V", 0);
	}
}
