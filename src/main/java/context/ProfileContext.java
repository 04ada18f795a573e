package context;

import android.view.View;

import app.article.ContactProfile;
import app.grid.profile.ProfileCellItem;
import app.profiles2.ProfileList;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.grid.profile.ProfileCellItem;
import app.profiles2.ProfileList;
import app.grid2.CellItem;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/** A contact's profile in the context tree (the profile detail screen and its cells). */
public class ProfileContext extends ContextNode {
	public final ContactProfile profile;

	public ProfileContext(ContactProfile profile, ContextNode parent) {
		super(parent);
		this.profile = profile;
	}

	/** The profile's full name (its cell's name line, the detail screen's title). */
	@Override
	public String getSubtitle() {
		return profile.getFullName();
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.PROFILE, profile, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}

	/** The profile's cell in a profile list of the given style, with its params and click handler. */
	public final ProfileCellItem createView(ProfileList listStyle, Map<String, ? extends Object> listener, Function2<? super View, ? super ContextNode, Unit> listener2) {
		return new ProfileCellItem(this, (Map<String, Object>) listener, listStyle, listener2);
	}
}
