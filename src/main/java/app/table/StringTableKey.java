package app.table;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of TableKey using a string value.
 *
 * @param code The string used as the key value.
 */
public final class StringTableKey implements TableKey {
    public final String code;

    public StringTableKey(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final String getKey() {
        return this.code;
    }
}
