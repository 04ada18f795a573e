/*
 * Encodes InferenceStats by passing three field descriptors, logEventKey, eventCount and
 * inferenceDurationStats, to the sink's a method. The descriptors are built once in the static
 * initializer. Each is built from its own fresh Attributes carrying tag 1, 2 or 3, passed with the
 * Protobuf annotation class through c1_2.o and then ArticleHelpers.unmodifiableCopy.
 */
package app.encoders;

import app.attributes.Attributes;
import app.feed.cell.ArticleHelpers;
import java.io.IOException;

public final class InferenceStatsEncoder implements x8.d_2 {

    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    public static final x8.c_2 LOG_EVENT_KEY_FIELD;
    public static final x8.c_2 EVENT_COUNT_FIELD;
    public static final x8.c_2 INFERENCE_DURATION_STATS_FIELD;

    /**
     * Writes the fields in tag order 1, 2, 3. An IOException from any context call stops the
     * remaining writes and propagates to the caller.
     */
    @Override
    public final void a(Object value, Object sink) throws IOException {
        InferenceStats stats = (InferenceStats) value;
        x8.e_2 context = (x8.e_2) sink;
        // None of the fields carries a value.
        context.a(LOG_EVENT_KEY_FIELD, null);
        context.a(EVENT_COUNT_FIELD, null);
        context.a(INFERENCE_DURATION_STATS_FIELD, null);
    }

    static {
        Attributes attrs1 = new Attributes();
        attrs1.tag = 1;
        LOG_EVENT_KEY_FIELD = new x8.c_2("logEventKey", ArticleHelpers.unmodifiableCopy(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs1.build())));

        Attributes attrs2 = new Attributes();
        attrs2.tag = 2;
        EVENT_COUNT_FIELD = new x8.c_2("eventCount", ArticleHelpers.unmodifiableCopy(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs2.build())));

        Attributes attrs3 = new Attributes();
        attrs3.tag = 3;
        INFERENCE_DURATION_STATS_FIELD = new x8.c_2("inferenceDurationStats", ArticleHelpers.unmodifiableCopy(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs3.build())));
    }
}
