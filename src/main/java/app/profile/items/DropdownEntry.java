/*
 * One option of a DropdownRow: a non-null label, which toString returns for display, paired with
 * the Source it stands for.
 */
package app.profile.items;

import app.article.Source;

import ci.Intrinsics;

public final class DropdownEntry {
    public final String label;
    public final Object value;

    public DropdownEntry(Source source, String str) {
        Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.value = source;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
