/*
 * Value holder for a row's error text. Two errors are equal exactly when their messages are equal,
 * and the hash comes from the message, so equal errors hash alike.
 */
package app.table;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an error message for a table item.
 *
 * @param message A short description of the error state.
 */
public final class TableItemError {
    public final String message;

    public TableItemError(String message) {
        // The message must be non-null, which lets hashCode call message.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableItemError)) {
            return false;
        }
        TableItemError tableError = (TableItemError)other;
        if (!Intrinsics.areEqual(this.message, tableError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.activity.result.d_2.b(aa.a_2.g("TableItemError(message="), this.message, ')');
    }
}
