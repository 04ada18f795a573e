/*
 * Wraps a form data map as an insert of view type 2 that builds a SurveyCellItem for itself,
 * keeping the raw "sections" list from that map.
 */
package app.forms;

import java.util.List;
import java.util.Map;

import app.grid2.CellItem;

import app.json.JsonMapKt;

import context.ContextNode;

public final class ResultsSections extends FormSuiteInsert {
    public final int viewType = 2;
    public final List<Map<String, Object>> sections;

    @Override
    public final int getInsertType() {
        return viewType;
    }

    @Override
    public final CellItem createEntry() {
        return new SurveyCellItem(this, this.context);
    }

    public ResultsSections(ContextNode context, Map data) {
        super(context, data);
        ci.i_2.g(data, "data");
        ci.i_2.g(context, "context");
        // Reads the "sections" entry from the data map and keeps it as a plain list of maps; each
        // section stays unparsed.
        this.sections = JsonMapKt.selectValue("sections", data, true).valueAs(List.class, false);
    }
}
