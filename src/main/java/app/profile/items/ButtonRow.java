package app.profile.items;

import android.view.View;

import app.debug.DebugAction;


import app.table.TableItem;
import app.table.TableKey;
import app.table.TableModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import kotlin.Unit;

/**
 * Button row; onClick may be null when the mask drops the handler.
 */
public final class ButtonRow extends TableItem {
    public final Function1<View, Unit> onClick;
    public final int layoutId;
    /** The button's text. */
    public final MutableLiveData<String> viewModel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);

    public ButtonRow(TableKey tableKey, TableModel tableModel, Function1<? super View, Unit> function1) {
        super(tableKey, tableModel, null);
        Intrinsics.checkNotNullParameter(tableModel, "table");
        this.onClick = (Function1<View, Unit>) function1;
        this.layoutId = R.layout.row_button_table_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        // Same content is judged by themeKey alone; the click handler is not compared.
        return (tableItem instanceof ButtonRow) && Intrinsics.areEqual(tableItem.themeKey, this.themeKey);
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        // Same item is judged by the hint and label holders, compared with equals.
        return (tableItem instanceof ButtonRow) && Intrinsics.areEqual(this.hint, tableItem.hint) && Intrinsics.areEqual(this.label, tableItem.label);
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    // Bit 1 of the mask drops the key, bit 4 drops the click handler.
    public ButtonRow(DebugAction debugAction, TableModel tableModel, Function1<? super View, Unit> clickHandler, int i) {
        this((i & 1) != 0 ? null : debugAction, tableModel, (i & 4) != 0 ? null : clickHandler);
        // Bit 2 is not checked, so the table is always passed on. For example, i = 5 passes a null
        // key and a null handler.
    }

    public ButtonRow(DebugAction debugAction, TableModel tableModel) {
        this(debugAction, tableModel, null);
    }

    /** The debug action this row runs (its key). */
    public final DebugAction getAction() {
        return (DebugAction) this.themeKey;
    }
}
