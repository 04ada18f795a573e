/*
 * A check box row for one language PreferenceOption, with no theme key or results. Everything but
 * its view type, the language check box layout, comes from CheckBoxRow.
 */
package app.profile.items;

import app.settings.PreferenceOption;
import app.table.TableModel;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class LanguageCheckBoxItem extends CheckBoxRow {
    public final int layoutId10;

    public LanguageCheckBoxItem(PreferenceOption value, boolean checked, TableModel table) {
        super(null, value, checked, table, null);
        Intrinsics.g(table, "table");
        this.layoutId10 = R.layout.table_language_check_box_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId10;
    }
}
