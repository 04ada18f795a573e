// kotlin.sequences generateSequence(context) { (it as? ContextWrapper)?.baseContext }.iterator(): the context chain.
package ja;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a context chain: each next returns the current context and moves to its base context if it
 * is a ContextWrapper, ending after the first non-wrapper.
 */
public final class i0_2 implements Iterator<Context> {
    private Context next;

    /**
     * The boolean argument is ignored.
     */
    public i0_2(Context context, boolean unused) { this.next = context; }

    @Override public boolean hasNext() { return next != null; }

    @Override public Context next() {
        if (next == null) throw new NoSuchElementException();
        Context result = next;
        // A wrapper whose base context is null also ends the walk, since hasNext then returns
        // false.
        next = result instanceof ContextWrapper ? ((ContextWrapper) result).getBaseContext() : null;
        return result;
    }
}
