/*
 * A variant of EditKeyValueRow that only swaps in the number input layout. It passes the hint, the
 * key and the profile table on, with no map.
 */
package app.profile.items;

import app.settings.EditUserProfileTable;

import app.table.TableKey;

import com.renmetix.afklmeventapp.R;

public final class EditKeyNumberValueRow extends EditKeyValueRow {
    public final int layoutId = R.layout.table_edit_key_number_value_item;

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public EditKeyNumberValueRow(TableKey tableKey, String str, String str2, EditUserProfileTable editUserProfileTable) {
        super(tableKey, str, str2, editUserProfileTable, null);
    }

}
