/*
 * Iterates a chain of Context objects by repeatedly taking the base context of each
 * ContextWrapper, and stops after the first Context that is not a wrapper. The constructor picks
 * the first element. next returns the current element and moves to its base, and hasNext reports
 * whether an element remains. Removal is refused.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Iterator;

//====================================================================
public final class ContextChainIterator implements Iterator<Context>, kotlin.jvm.internal.markers.KMappedMarker {
//--------------------------------------------------------------------

    public Context current;

    @Override
    public final boolean hasNext() {
                return current != null;
   }
//------------------------------
    @Override
    public final Context next() {
                    Context result = current;
                    boolean isWrapper = current instanceof ContextWrapper;
                    Object candidate = current;
                    if (!isWrapper) {
                        candidate = null;
                    }

                    ContextWrapper wrapper = (ContextWrapper) candidate;
                    // A non-wrapper has no base to step to, so the iteration ends after it.
                    // Example: for a wrapper w around a plain context c, starting at w yields w,
                    // then c, and then hasNext is false.
                    current = wrapper == null ? null : wrapper.getBaseContext();
                    ci.i_2.d(result);
                    return result;
   }
//----------------------------
    @Override
    public final void remove() {
         throw  new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
//----------------------------
/**
 * @param before true if the chain starts with the initial [Context] itself, otherwise it
 *               starts with the initial context's base context
 */

    public ContextChainIterator(Context initial, boolean before) {
          super();

            Context first;
            if (before) {
              first = initial;
            } else {
                  boolean isWrapper = initial instanceof ContextWrapper;
                  Object candidate = initial;
                  if (!isWrapper) {
                    candidate = null;
                  }

              ContextWrapper wrapper = (ContextWrapper) candidate;
              // With before false and an initial context that is not a wrapper, the chain is empty
              // from the start.
              first = wrapper == null ? null : wrapper.getBaseContext();
            }

              current = first;
          }
//----------------------------
}
