// kotlin.io.LinesSequence: the lines of a BufferedReader (TextStreamsKt.lineSequence).
package ai;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class b_2 implements Sequence<String> {
    private final BufferedReader reader;

    public b_2(BufferedReader reader) { this.reader = reader; }

    /**
     * Each call builds a fresh line sequence over the same reader. Lines that an earlier iterator
     * consumed are not read again, and the reader is not closed here.
     */
    @Override public Iterator<String> iterator() { return TextStreamsKt.lineSequence(reader).iterator(); }
}
