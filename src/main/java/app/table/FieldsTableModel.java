/*
 * Turns the string list under "fields" in the given data into a single untitled section of
 * TextMenuItem rows owned by this table. With no data, no list or an empty list, the constructor
 * adds no section.
 */
package app.table;

import androidx.lifecycle.a1_2;

import app.json.JsonMapKt;
import app.profile.items.TextMenuItem;
import c9.CancellableContinuations;
import context.RootContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import rh.n_2;

public final class FieldsTableModel extends TableModel {
    public FieldsTableModel(RootContext context, String key, Map data) {
        super(key, context);
        Intrinsics.checkNotNullParameter(context, "context");

        ArrayList options = null;
        // Each element must be a String: the loop's assignment casts it and throws
        // ClassCastException otherwise.
        Iterable iterable = (data == null ? null : (List)JsonMapKt.selectValue("fields", data, true).cast(List.class, false));
        if (iterable != null) {
            ArrayList destination = new ArrayList(n_2.f0(iterable, 10));
            Iterator<String> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                destination.add(new TextMenuItem(null, item, this));
            }
            options = destination;
        }

        boolean isEmpty = (options == null || options.isEmpty());
        if (!isEmpty) {
            // The default-argument mask 110 has bits 2, 4 and 8 set, so title, subtitle and tag
            // are all null, hasHeader is false and there is no footer.
            TableSection section = new TableSection(options, null, null, null, this, 110);
            a1_2.i(this.mutableSections, CancellableContinuations.listOf(section));
        }
    }
}
