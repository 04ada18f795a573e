/*
 * Picks the row layout for a section. Every section gets the table_section layout; the argument is
 * only cast, never inspected.
 */
package app.table;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SectionLayoutSelector extends Lambda implements Function1 {
    public static final SectionLayoutSelector instance = new SectionLayoutSelector();

    public SectionLayoutSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        TableSection section = (TableSection)p;
        return com.renmetix.afklmeventapp.R.layout.table_section;
    }
}
