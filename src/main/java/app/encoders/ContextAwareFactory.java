/*
 * Factory that turns a ClientOptions argument into a ClientInstance. It passes the AppInstance
 * context, the app's ServiceComponent, ClientSettings built from that context and the options, and
 * the options' name.
 */
package app.encoders;

import android.content.Context;

import components.AppInstance;
import components.Factory;
import components.ServiceComponent;

public final class ContextAwareFactory extends Factory
{
	@Override
	public final Object create(Object object)
	{
		// An argument of any other type fails here with ClassCastException.
		ClientOptions options = (ClientOptions)object;

		AppInstance app = AppInstance.getInstance();

		AppInstance current = AppInstance.getInstance();

		Context context = current.getContext();

		ClientSettings settings = new ClientSettings(context, options);

		String name = options.getName();

		Context appContext = app.getContext();

		ServiceComponent component = app.get(ServiceComponent.class);

		return new ClientInstance(appContext, component, settings, name);
	}
}
