/*
 * Keeps an ordered list of child BoxNode objects, sums their sizes and writes them in list order
 * to a FileChannel. It also acts as a one-slot Iterator over the public field current: hasNext
 * reports whether current holds a node, next hands that node out and clears the slot, and once
 * current is the EOF sentinel both report the end.
 */
package box;

import boxmodel.BoxNode;

import logging.Logs;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/*
 * A container of child boxes with an Iterator interface.
 */
public class BoxContainer implements Iterator, Closeable {

    /**
     * Sentinel with an empty content size; hasNext and next compare current to it by identity, so
     * only this instance marks the end.
     */
    public static final AbstractBox EOF = new AbstractBox("eof ") {
        @Override
        public final void parseContent(ByteBuffer content) {
            // nothing to parse
        }

        @Override
        public final long getContentSize() {
            return 0;
        }
    };
    public BoxNode current = null;
    public ArrayList children = new ArrayList();

    static {
        Logs.forClass(BoxContainer.class);
    }

    /**
     * Adds the given box to this container's children and notifies it
     * through its onAttach method.
     *
     * @param box the box to add; ignored when null.
     */
    public final void addChild(BoxNode box) {
        if (box != null) {
            // Adding goes to a fresh copy of the list, so any list reference taken from children
            // before this call keeps its old contents.
            children = new ArrayList(children);
            // onAttach runs before the box is in the list.
            box.onAttach();
            children.add(box);
        }
    }

    /**
     * Sums each child's size(); an empty list gives 0, and children sized 8 and 24 give 32.
     */
    public final long childrenSize() {
        long totalSize = 0;
        int l = children.size();
        for (int i = 0; i < l; i++) {
            totalSize += ((BoxNode) children.get(i)).size();
        }
        return totalSize;
    }

    @Override
    public final boolean hasNext() {
        if (current == EOF) {
            return false;
        } else if (current != null) {
            return true;
        } else {
            // When current is null, the slot is set to EOF through a thrown and caught
            // NoSuchElementException, so this call and later ones return false until current is
            // set again.
            try {
                if (current == null) {
                    current = EOF;
                    throw new NoSuchElementException();
                } else {
                    if (current == EOF) {
                        throw new NoSuchElementException();
                    }
                    return true;
                }
            } catch (NoSuchElementException e) {
                current = EOF;
                return false;
            }
        }
    }

    public final void writeChildren(final FileChannel fc) throws IOException {
        for (BoxNode box : (ArrayList<BoxNode>) children) {
            box.write(fc);
        }
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public final Object next() {
        // Calling next twice without current being refilled throws on the second call and leaves
        // current at EOF.
        if (current == null || current == EOF) {
            current = EOF;
            throw new NoSuchElementException();
        }
        Object box = current;
        current = null;
        return box;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getClass().getSimpleName()).append("[");
        for (int i = 0; i < children.size(); i++) {
            if (i > 0) {
                buffer.append(";");
            }
            buffer.append(((BoxNode) children.get(i)).toString());
        }
        buffer.append("]");
        return buffer.toString();
    }

}
