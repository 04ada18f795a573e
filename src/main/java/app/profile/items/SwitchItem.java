package app.profile.items;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.settings.PreferenceOption;
import app.table.AppPreferencesTable;
import app.table.TableModel;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class SwitchItem extends CheckBoxRow {
    public final int layoutId11;
    /** The checked state the switch was built with. */
    public final boolean initialValue;
    /** True while the checked state differs from initialValue. */
    public boolean changed;

    // Bit 0x1 of n marks a defaulted themeKey
    public SwitchItem(AppPreferencesTable.OfflineModeButton themeKey, PreferenceOption value, boolean checked, TableModel table, int n) {
        super((n & 1) != 0 ? null : themeKey, value, checked, table, null);
        Intrinsics.g(table, "table");
        this.initialValue = checked;
        this.layoutId11 = R.layout.table_switch_item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.g(view, "view");
        ObservableBoolean checkedState = this.checked;
        // Toggles the checked state.
        checkedState.set(!checkedState.get());
        // changed is true only while the state differs from initialValue. Toggling twice clears it
        // again.
        this.changed = this.initialValue != this.checked.get();
    }

    @Override
    public final int getViewType() {
        return this.layoutId11;
    }
}
