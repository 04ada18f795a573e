// Stands for com.squareup.moshi.Moshi (final, so this wraps one; a/b/c = adapter(..)) and a_2 for Moshi.Builder.
package bh;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class b0_2 {
    public final Moshi moshi;

    /**
     * The Moshi is built here, so everything must already be registered on the builder.
     */
    public b0_2(a_2 builder) { this.moshi = builder.builder.build(); }

    public b0_2(Moshi moshi) { this.moshi = moshi; }

    /**
     * a, b and c put Moshi's adapter inside an o; the adapter(..) methods return it as is.
     */
    public <T> o<T> a(Class<T> type) { return o.of(moshi.adapter(type)); }

    public <T> o<T> b(Type type) { return o.of(moshi.adapter(type)); }

    /**
     * Lookup is by type plus qualifier annotations; fieldName only shows up in the error when no
     * adapter matches.
     */
    public <T> o<T> c(Type type, Set<? extends Annotation> annotations, String fieldName) { return o.of(moshi.adapter(type, annotations, fieldName)); }

    public <T> JsonAdapter<T> adapter(Class<T> type) { return moshi.adapter(type); }

    public <T> JsonAdapter<T> adapter(Type type) { return moshi.adapter(type); }

    /** Stands for com.squareup.moshi.Moshi.Builder (a = add(factory), b = add(type, adapter)). */
    public static final class a_2 {
        public final Moshi.Builder builder = new Moshi.Builder();

        /**
         * Added factories and adapters are tried in the order they were added, ahead of Moshi's
         * built-in ones.
         */
        public a_2 a(JsonAdapter.Factory factory) { builder.add(factory); return this; }

        public <T> a_2 b(Type type, JsonAdapter<T> adapter) { builder.add(type, adapter); return this; }
    }
}
