/*
 * Plain text row built on InfoItem from the two given strings and the table, drawn with the
 * table_text_item layout.
 */
package app.profile.items;

import com.renmetix.afklmeventapp.R;

import app.table.TableModel;

public final class TextMenuItem extends InfoItem {

    public final int layoutId13;

    public TextMenuItem(String str, String str2, TableModel table) {
        super(null, str, str2, table, null, null, 32);
        ci.i_2.g(table, "table");
        this.layoutId13 = R.layout.table_text_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId13;
    }
}
