/*
 * Holds a CompositeBuilder's five fields under new names. Each field is cast to another type, so a
 * mismatched runtime type throws ClassCastException, while null fields stay null.
 */
package app.encoders;

public final class NodeConfig {
	public final NodeHead primary;
	public final NodeSource leftSource;
	public final ImmutableList rightSource;
	public final ImmutableList resolver;
	public final NodeFallback fallback;

		public NodeConfig(CompositeBuilder node) {
			this.primary = (NodeHead) (Object) node.head;
			this.leftSource = (NodeSource) node.leftSource;
			this.rightSource = (ImmutableList) node.rightSource;
			this.resolver = (ImmutableList) node.middle;
			this.fallback = (NodeFallback) (Object) node.tail;
		}
	}
