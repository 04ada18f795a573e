/*
 * Iterable view of a context chain from a start node. Each iterator call returns a new
 * ContextIterator, so the iterable can be traversed repeatedly.
 */
package context;

import java.util.Iterator;

public final class ContextIterable implements Iterable<ContextNode>, kotlin.jvm.internal.markers.KMappedMarker {
	public final boolean includeSelf;

	public final ContextNode start;

	public ContextIterable(ContextNode start, boolean includeSelf) {
		this.includeSelf = includeSelf;
		this.start = start;
	}

	@Override
	public final Iterator<ContextNode> iterator() {
		boolean includeSelf = this.includeSelf;
		ContextNode start = this.start;
		return new ContextIterator(start, includeSelf);
	}
}
