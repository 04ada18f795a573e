/*
 * Presents a window of length elements of a parent ImmutableList, starting at offset, without
 * copying them. Reads, the backing array and further subList calls all go to the parent, with
 * indices shifted by offset.
 */
package app.encoders;

import app.checks.IndexChecks;
import javax.annotation.CheckForNull;

public final class SubImmutableList extends ImmutableList {

    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public SubImmutableList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Bounds are relative to the parent's own start: with parent start 0, offset 2 and length 5,
     * startIndex is 2 and endIndex is 7.
     */
    @Override
    public final int endIndex() {
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    /**
     * Checks against this view's length, then asks the parent directly instead of wrapping this
     * view: subList(1, 3) on a view with offset 2 becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList immutableList = this.parent;
        int i = this.offset;
        return immutableList.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
