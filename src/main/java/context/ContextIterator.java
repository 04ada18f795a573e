package context;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a context chain upwards through parent, from the start node (or its parent when the start
 * is not included) to the root.
 */
public final class ContextIterator implements Iterator<ContextNode>, kotlin.jvm.internal.markers.KMappedMarker {
	public ContextNode next;

	public ContextIterator(ContextNode start, boolean includeSelf) {
		this.next = includeSelf || start == null ? start : start.parent;
	}

	@Override
	public final boolean hasNext() {
		return this.next != null;
	}

	@Override
	public final ContextNode next() {
		ContextNode node = this.next;
		if (node == null) {
			throw new NoSuchElementException();
		}
		this.next = node.parent;
		return node;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
