/*
 * Describes a plugin insert: it keeps the plugin and an integer type, and createEntry turns the
 * "params" entry of its data into a PluginInsertItem linked back to this definition.
 */
package app.plugin.insert;

import app.grid2.CellItem;
import app.insert.Insert;
import app.json.JsonMapKt;
import app.plugin.Plugin;

import ci.Intrinsics;
import ci.h_2;

import context.ContextNode;

import java.util.Map;

public final class PluginInsertDefinition extends Insert {
    public final Plugin insertSource;
    /**
     * PluginInsertItem hands the plugin to its controller only when this is 10.
     */
    public final int type;

    public PluginInsertDefinition(Plugin plugin, int type, Map<String, ? extends Object> map, ContextNode contextNode) {
        super(contextNode, map);
        h_2.d(type, "type");
        Intrinsics.g(map, "data");
        Intrinsics.g(contextNode, "context");
        this.insertSource = plugin;
        this.type = type;
    }

    @Override
    public CellItem createEntry() {
        return new PluginInsertItem(this, context, (Map) JsonMapKt.selectValue("params", this.data, true).asType(Map.class, true));
    }
}
