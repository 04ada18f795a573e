/*
 * Insert with a numeric id taken from the data's "id" entry and a uniqueKey of the form id_key; it
 * creates no cell entry.
 */
package app.insert;

import app.grid2.CellItem;
import app.json.JsonMapKt;
import ci.i_2;
import context.ContextNode;

import java.util.Map;

public class IdentifiedInsert extends Insert {
    public final Integer id;
    public final String uniqueKey;

    public IdentifiedInsert(ContextNode context, String key, Map data) {
        super(context, data);
        i_2.g(data, "data");
        i_2.g(context, "context");
        // A Double id is truncated, so 7.9 with key "a" gives id 7 and uniqueKey "7_a"; a missing
        // id gives null and "null_a".
        Double doubleVal = (Double) JsonMapKt.selectValue("id", data, true).castTo(Double.class, false);
        this.id = doubleVal == null ? null : Integer.valueOf((int) doubleVal.doubleValue());
        uniqueKey = "" + getId() + "_" + key;
    }

    @Override
    public CellItem createEntry() {
        return null;
    }

    public Integer getId() {
        return this.id;
    }
}
