/*
 * Value object holding the two checksums and the language from a full refresh. Equality, hashing
 * and text form are all built from these three fields.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class FullRefreshResult {
    public final String remoteConfigChecksum;
    public final String conditionResultsChecksum;
    public final String language;

    public FullRefreshResult(String remoteConfigChecksum, String conditionResultsChecksum, String language) {
        this.remoteConfigChecksum = remoteConfigChecksum;
        this.conditionResultsChecksum = conditionResultsChecksum;
        this.language = language;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Each field is compared null-safely with areEqual, so two results with null checksums and
        // the same language are equal.
        if (!(other instanceof FullRefreshResult)) return false;
        FullRefreshResult that = (FullRefreshResult) other;
        if (!Intrinsics.areEqual(this.remoteConfigChecksum, that.remoteConfigChecksum)) return false;
        if (!Intrinsics.areEqual(this.conditionResultsChecksum, that.conditionResultsChecksum)) return false;
        if (!Intrinsics.areEqual(this.language, that.language)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with null checksums counting as 0. Language is
        // hashed without a null guard, so hashCode needs a non-null language.
        int result = this.remoteConfigChecksum == null ? 0 : this.remoteConfigChecksum.hashCode();
        result = result * 31 + (this.conditionResultsChecksum == null ? 0 : this.conditionResultsChecksum.hashCode());
        result = result * 31 + this.language.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FullRefreshResult(remoteConfigChecksum=" + this.remoteConfigChecksum +
                ", conditionResultsChecksum=" + this.conditionResultsChecksum +
                ", language=" + this.language + ')';
    }
}
