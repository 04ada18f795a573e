/*
 * Grid cell for a plugin insert. It translates the empty-state texts, keeps the placeholder as a
 * Lazy, builds a PluginWebController over the params, and lays out with cell_plugin_insert across
 * the plugin's columnSpan columns. List diffing matches items by plugin url and treats them as
 * unchanged while their plugins and refresh flags are equal.
 */
package app.plugin.insert;

import app.grid2.CellItem;
import app.insert.ItemInsert;
import app.plugin.Plugin;
import app.plugin.PluginWebController;
import app.strings.TextKey;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import context.ContextNode;

import n7.a0_2;

import kotlin.Lazy;

import java.util.Map;

public final class PluginInsertItem extends ItemInsert {
    public final PluginInsertDefinition definition;
    public final PluginWebController editor;
    public final String emptyErrorMessage;
    public final String emptyErrorTitle;
    public final int layoutId;
    public final Lazy placeholderImage;
    public final int viewType;

    public PluginInsertItem(PluginInsertDefinition pluginInsertDefinition, ContextNode contextNode, Map<String, ? extends Object> map) {
        super(pluginInsertDefinition, contextNode, map);
        Intrinsics.g(pluginInsertDefinition, "pluginInsert");
        Intrinsics.g(contextNode, "context");
        this.definition = pluginInsertDefinition;
        this.emptyErrorTitle = contextNode.getTranslator().translate(TextKey.EMPTY_ERROR_TITLE);
        this.emptyErrorMessage = contextNode.getTranslator().translate(TextKey.EMPTY_ERROR_MESSAGE);
        this.placeholderImage = a0_2.d0(EmptyChannelIconProvider.instance);
        // Only type 10 gives the controller the plugin together with 2; any other type gives it
        // null and 0.
        Plugin plugin = pluginInsertDefinition.type == 10 ? pluginInsertDefinition.insertSource : null;
        this.editor = new PluginWebController(contextNode, map, plugin, plugin == null ? 0 : 2);
        this.layoutId = R.layout.cell_plugin_insert;
        // viewType holds the column span that getSpanCount returns, while getViewType returns the
        // layout id.
        this.viewType = pluginInsertDefinition.insertSource.columnSpan;
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    @Override
    public int getSpanCount() {
        return this.viewType;
    }

    @Override
    public boolean isSameContent(CellItem cellItem) {
        Intrinsics.g(cellItem, "other");
        if (!(cellItem instanceof PluginInsertItem)) {
            return false;
        }
        // Comparing the current refresh flag values makes a flag change count as new content even
        // when the plugin itself is equal.
        return Intrinsics.b(this.definition.insertSource, ((PluginInsertItem) cellItem).definition.insertSource) && Intrinsics.b(this.editor.refreshFlagLive.getValue(), ((PluginInsertItem) cellItem).editor.refreshFlagLive.getValue());
    }

    @Override
    public boolean isSameItem(CellItem cellItem) {
        Intrinsics.g(cellItem, "other");
        // A cell that is not a PluginInsertItem never matches; two items whose plugins have equal
        // urls count as the same cell.
        return (cellItem instanceof PluginInsertItem) && Intrinsics.b(this.definition.insertSource.url, ((PluginInsertItem) cellItem).definition.insertSource.url);
    }
}
