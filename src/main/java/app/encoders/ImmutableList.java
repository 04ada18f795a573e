/*
 * Implements a read-only List on top of size() and get(int), which this class calls but does not
 * define; equality, hashing, search, copying and iteration are all built from those two. Every
 * mutator shown throws UnsupportedOperationException. subList returns this list, the shared
 * ArrayImmutableList.EMPTY, or a SubImmutableList view that reads through to this list, and
 * listIterator hands out ImmutableListIterator objects or one shared empty iterator.
 */
package app.encoders;

import app.bookmarks.ConfigUtils;
import app.checks.IndexChecks;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, so listIterator on an empty list allocates nothing; it sits at
     * position 0 of ArrayImmutableList.EMPTY.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * Builds a two-element list. A null in either position throws NullPointerException with a
     * message naming that index, so of(x, null) reports index 1.
     */
    public static ArrayImmutableList of(Object e1, Object e2) {
        Object[] elements = new Object[]{e1, e2};
        // Null elements are rejected.
        for (int i = 0; i < 2; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(ConfigUtils.concatInt("at index ", i));
            }
        }
        return new ArrayImmutableList(2, elements);
    }

    /**
     * Follows the List equality contract: same size and pairwise equal elements in order. Sizes
     * are compared first so different lengths return early. A RandomAccess argument is compared by
     * index; any other list is walked with its iterator alongside this one.
     */
    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (!(list instanceof RandomAccess)) {
            ImmutableListIterator listIterator = listIterator(0);
            Iterator it = list.iterator();
            while (listIterator.canAdvance()) {
                if (!it.hasNext()) {
                    return false;
                }
                Object element = listIterator.nextElement();
                Object next = it.next();
                // Identical references, including two nulls, match without calling equals.
                if (element != next && (element == null || !element.equals(next))) {
                    return false;
                }
            }
            // Catches an iterator that yields more elements than the other list's size reported.
            if (it.hasNext()) {
                return false;
            }
            return true;
        }
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            Object other = list.get(i);
            if (element != other && (element == null || !element.equals(other))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the elements into dst from offset onward and returns the next free slot: with offset
     * 3 and size 2 it fills dst[3] and dst[4] and returns 5. dst must have room, or
     * ArrayIndexOutOfBoundsException is thrown part way through.
     */
    @Override
    public int copyInto(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Delegates to indexOf, so a null argument is never found.
     */
    @Override
    public final boolean contains(@CheckForNull Object object) {
        if (indexOf(object) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Computes h = 31*h + element hash starting from h = 1, the formula List defines. For element
     * hashes 2 and 3 this gives (1*31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final ImmutableListIterator immutableIterator() {
        return listIterator(0);
    }

    /**
     * Returns the first index whose element equals object, scanning up from 0; a null argument
     * returns -1 without scanning.
     */
    @Override
    public final int indexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    /**
     * Scans from the last index down, so the highest matching position is the one returned.
     */
    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (object.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * After the bounds check, a full-length range returns this list and an empty range returns the
     * shared empty list; any other range becomes a view. On a list of 5, subList(0, 5) returns
     * this, subList(2, 2) returns EMPTY, and subList(1, 4) returns a view with offset 1 and length
     * 3.
     */
    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, i);
    }

    /**
     * Checks index against size, then returns the shared empty iterator for an empty list,
     * whatever index passed the check.
     */
    @Override
    public final ImmutableListIterator listIterator(int index) {
        IndexChecks.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
