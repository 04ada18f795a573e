/*
 * Immutable map with exactly one entry, stored as a two-slot array holding the key at index 0 and
 * the value at index 1; size is fixed at 1.
 */
package app.encoders;

import javax.annotation.CheckForNull;

public final class SingleEntryMap extends ImmutableMap {

	public SingleEntryMap(Object[] entryPair) {
		this.entryPair = entryPair;
	}

	@Override
	@CheckForNull
	public Object get(@CheckForNull Object key) {
		Object obj;
		// A null key returns null without reading the array. Otherwise the stored key's equals
		// decides the match, so {"a", 7} gives 7 for "a" and null for "b". A null slot throws
		// NullPointerException at getClass.
		if (key != null) {
			Object[] objArr;
			objArr = entryPair;
			obj = objArr[0];
			obj.getClass();
			if (obj.equals(key)) {
				obj = objArr[1];
				obj.getClass();
			} else {
				obj = null;
			}
		} else {
			obj = null;
		}
		if (obj == null) {
			obj = null;
		}
		return obj;
	}

	@Override
	public int size() {
		return 1;
	}

	public final transient Object[] entryPair;
}
