/*
 * Set view of a map's entries. size reports the stored count, and contains checks an entry against
 * the map itself. Copying and both iterators go through an EntryList that is built from this set
 * when first needed and kept in cachedList.
 */
package app.encoders;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntrySetView extends ImmutableSet {
	@Override
	public int copyInto(int i, Object[] buf) {
		// The entry list is created on first use and cached.
		ImmutableList list = this.cachedList;
		if (list == null) {
			list = new EntryList(this);
			this.cachedList = list;
		}
		return list.copyInto(i, buf);
	}

	@Override
	public ImmutableListIterator unmodifiableIterator() {
		// Uses the same cachedList check as copyInto and iterator, so once a list is stored all
		// three read from that instance.
		ImmutableList list = this.cachedList;
		if (list == null) {
			list = new EntryList(this);
			this.cachedList = list;
		}
		return list.listIterator(0);
	}

	@Override
	public Iterator iterator() {
		ImmutableList list = this.cachedList;
		if (list == null) {
			list = new EntryList(this);
			this.cachedList = list;
		}
		return list.listIterator(0);
	}

	public EntrySetView(ImmutableMap map, Object[] entries, int count) {
		this.map = map;
		this.entries = entries;
		this.count = count;
	}

	@Override
	public boolean contains(@CheckForNull Object obj) {
		boolean obj2;
		if (obj instanceof Map.Entry) {
			final Map.Entry entry = (Map.Entry) obj;
			final Object key = entry.getKey();
			final Object value = entry.getValue();
			// Matches only when the entry's value is non-null and equal to the map's value for
			// that key. A null value gives false without consulting the map.
			if (value != null && value.equals(map.get(key))) {
				obj2 = true;
			} else {
				obj2 = false;
			}
		} else {
			obj2 = false;
		}
		return obj2;
	}

	@Override
	public int size() {
		return count;
	}

	public final transient Object[] entries;
	public final transient int count;
	public final transient ImmutableMap map;

}
