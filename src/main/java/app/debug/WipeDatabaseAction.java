/*
 * When invoked, builds the debug table's row keyed WIPE_DATABASE. It passes the debug table to the
 * ButtonRow and sets a hint naming the action.
 */
package app.debug;

import app.profile.items.ButtonRow;

import app.table.TableItem;

public final class WipeDatabaseAction extends ci.j_2 implements kotlin.jvm.functions.Function0 {
    public final DebugTable viewModel;

    public WipeDatabaseAction(DebugTable debugTable) {
        super(0);
        this.viewModel = debugTable;
    }

    @Override
    public final Object invoke() {
        TableItem item = new ButtonRow(DebugAction.WIPE_DATABASE, this.viewModel, null, 4);
        item.hint.set("Wipe database");
        return item;
    }
}
