/*
 * When invoked, builds the debug table's row keyed CLEAR_WEBVIEW. It passes the debug table to the
 * ButtonRow and sets a hint naming the action.
 */
package app.debug;

import app.profile.items.ButtonRow;

import app.table.TableItem;

public final class ClearWebviewAction extends ci.j_2 implements kotlin.jvm.functions.Function0 {
    public final DebugTable viewModel;

    public ClearWebviewAction(DebugTable debugTable) {
        super(0);
        this.viewModel = debugTable;
    }

    @Override
    public final Object invoke() {
        TableItem item = new ButtonRow(DebugAction.CLEAR_WEBVIEW, this.viewModel, null, 4);
        item.hint.set("Clear WebView cache");
        return item;
    }
}
