// kotlin.sequences.SequencesKt
package pk;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    private k_2() {}

    // SequencesKt.constrainOnce
    public static <T> Sequence<T> n0(Sequence<T> sequence) {
        // The returned sequence can be iterated only once; a second iteration throws
        // IllegalStateException.
        return SequencesKt.constrainOnce(sequence);
    }
}
