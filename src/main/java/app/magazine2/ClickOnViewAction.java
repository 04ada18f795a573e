/*
 * Tap callback for the magazine detail that opens the owner's article context from the tapped
 * view, using a new ContentNavigation bound to that context's root.
 */
package app.magazine2;

import android.view.View;

import bi.l_2;

import ci.j_2;

import kotlin.Unit;

public final class ClickOnViewAction extends j_2 implements l_2 {
	public final MagazineDetailViewModel owner;

	@Override
	public final Object i(final Object value) {
		View view = (View)value;
		ci.i_2.g(view, "view");
		this.owner.content.createDataSource().openFromContext(view, this.owner.content);
		return Unit.INSTANCE;
	}

	public ClickOnViewAction(MagazineDetailViewModel owner) {
		super(1);
		this.owner = owner;
	}
}
