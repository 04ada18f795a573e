package context;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/**
 * Context for a component. It saves itself as a COMPONENT parcelable with no payload, chaining the
 * parent's parcelable (null at the root) and the tab bar flag.
 */
public class ComponentContext extends ContextNode {

	public ComponentContext(ContextNode parent) {
		super(parent);
	}

	@Override
	public ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.COMPONENT, null, (parent = this.parent) == null ? null : parent.toParcelable(), shouldHideTabBar);
	}
}
