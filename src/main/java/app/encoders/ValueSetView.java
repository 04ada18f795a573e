/*
 * Set view tied to a map and a value list. Copying and iteration read the list, while contains and
 * size ask the map.
 */
package app.encoders;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class ValueSetView extends ImmutableSet {
	public ValueSetView(ImmutableMap map, ElementList values) {
		this.map = map;
		this.values = values;
	}

	@Override
	public int copyInto(int i, Object[] buf) {
		return values.copyInto(i, buf);
	}

	@Override
	public boolean contains(@CheckForNull Object obj) {
		// True exactly when map.get(obj) returns non-null.
		return map.get(obj) != null;
	}

	@Override
	public ImmutableListIterator unmodifiableIterator() {
		return values.listIterator(0);
	}

	@Override
	public Iterator iterator() {
		return values.listIterator(0);
	}

	@Override
	public int size() {
		// Reports the map's size, not the list's length.
		return map.size();
	}

	public final transient ImmutableMap map;
	public final transient ImmutableList values;
}
