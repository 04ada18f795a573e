/*
 * Constructs an h_2 from this class's name once, when the class loads. Instances keep no fields.
 */
package app.mediautil;

import app.util3.h_2;

import java.util.LinkedList;

public final class StreamingFormatChecker {

    public StreamingFormatChecker() {
        new LinkedList<>();
    }

    static {
        new h_2("StreamingFormatChecker");
    }
}
