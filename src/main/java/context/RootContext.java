package context;

import app.config.RemoteConfigModule;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/**
 * The top of every context chain: holds the services of one loaded remote config (the app
 * component, the config and its condition evaluator), which every node reaches through
 * getRootContext(). A new one is made for each config the content screen receives.
 */
public final class RootContext extends ContextNode {
	public final RemoteConfigModule services;

	public RootContext(RemoteConfigModule services) {
		super(null);
		ci.i_2.g(services, "services");
		this.services = services;
	}

	@Override
	public boolean isRootLevel() {
		return true;
	}

	// The root travels without data; ContextFactory puts the existing root back in its place.
	@Override
	public ContextParcelable toParcelable() {
		return new ContextParcelable(ContextType.ROOT, null, null, this.shouldHideTabBar);
	}
}
