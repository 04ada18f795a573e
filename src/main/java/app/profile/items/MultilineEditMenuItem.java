/*
 * Editable title row for multiline values, laid out with table_edit_key_multiline_value_item.
 */
package app.profile.items;

import com.renmetix.afklmeventapp.R;

import app.table.TableKey;
import app.table.TableModel;

public final class MultilineEditMenuItem extends TitleItem {

    public final int layoutId14;

    public MultilineEditMenuItem(TableKey key, String str, String str2, TableModel table, int mask) {
        // Bits of mask null out arguments: bit 1 the key, bit 2 the first string and bit 4 the
        // second. For example, mask 6 passes null for both strings and keeps only the key.
        super((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2, table, null);
        ci.i_2.g(table, "table");
        // Created only for its side effects; the instance is not kept
        new TextStyleBase(table.context);
        this.layoutId14 = R.layout.table_edit_key_multiline_value_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId14;
    }
}
