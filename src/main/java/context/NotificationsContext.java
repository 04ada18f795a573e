package context;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/** The notification center in the context tree; it carries no data. */
public class NotificationsContext extends ComponentContext {
	public NotificationsContext(ContextNode parent) {
		super(parent);
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.NOTIFICATIONS, null, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
