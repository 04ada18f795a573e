package app.profile.items;

import app.conversation.ConversationAction;
import app.table.TableKey;
import app.table.TableModel;
import ci.Intrinsics;

import java.util.Map;

/**
 * Title row. The second constructor passes all arguments straight to the base.
 */
public class TitleItem extends EditKeyValueRow {
    // Bits of said mark defaulted arguments: 0x1 key, 0x4 text
    public TitleItem(ConversationAction key, String text, TableModel table, int said) {
        super((said & 1) != 0 ? null : key, null, (said & 4) != 0 ? null : text, table, null);
        // The hint and results passed to the base are always null here.
        Intrinsics.g(table, "table");
    }

    public TitleItem(TableKey key, String hint, String label, TableModel table, Map<String, ? extends Object> results) {
        super((key), (hint), (label), table, results);
        Intrinsics.g(table, "table");
    }
}
