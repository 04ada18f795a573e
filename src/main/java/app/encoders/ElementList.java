/*
 * Read-only list over every second slot of a shared array, starting at offset. Offset 0 yields the
 * even slots and offset 1 the odd ones.
 */
package app.encoders;

import checks.Checks;

public final class ElementList extends ImmutableList {
	
	public ElementList(int offset, int length, Object[] entries) {
		this.entries = entries;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public Object get(int index) {
		Checks.checkIndex(index, length);
		// Reads with a stride of two from offset, so offset 1 and index 2 read entries[5]. A null
		// slot then throws NullPointerException at getClass.
		final Object object = entries[(index << 1) + offset];
		object.getClass();
		return object;
	}

	@Override
	public int size() {
		return length;
	}

	public final transient Object[] entries;
	public final transient int offset;
	public final transient int length;
}
