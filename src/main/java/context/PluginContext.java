package context;

/** A plugin (embedded web app) screen in the context tree; travels as a component. */
public class PluginContext extends ComponentContext {
	public PluginContext(ContextNode parent) {
		super(parent);
	}
}
