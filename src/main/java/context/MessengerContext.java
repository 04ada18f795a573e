package context;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/** The messenger (conversation list) in the context tree; it carries no data. */
public class MessengerContext extends ComponentContext {
	public MessengerContext(ContextNode parent) {
		super(parent);
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.MESSENGER, null, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
