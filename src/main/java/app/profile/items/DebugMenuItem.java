/*
 * Table row for a menu entry with a label, subtitle and icon, shown with the table_menu_item
 * layout. The second constructor makes the debug row, with section DEBUG, label Debug, and no
 * subtitle or data.
 */
package app.profile.items;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.debug.DebugAction;
import app.settings.SettingsCategory;
import app.settings.SettingsTable;
import app.table.TableItem;
import app.theme2.LocalImageResource;

public class DebugMenuItem extends TableItem {

    public final int layoutId;
    public final String subtitle;
    public final LocalImageResource icon;

    /**
     * The title is set as the row label. Subtitle, icon and data are stored or passed up as
     * given.
     */
    public DebugMenuItem(SettingsCategory sectionId, String title, String subtitle, LocalImageResource icon, SettingsTable table, Map<String, Object> data) {
        super(sectionId, table, data);
        this.subtitle = subtitle;
        this.icon = icon;
        String it = title;
        // The title goes into the inherited label rather than into a field of its own, so callers
        // read it through label.
        this.label.set(it);
        this.layoutId = R.layout.table_menu_item;
    }

    public DebugMenuItem(LocalImageResource localImageResource, SettingsTable settingsTable) {
        this(SettingsCategory.DEBUG, "Debug", null, localImageResource, settingsTable, null);
    }

    @Override
    public int getViewType() {
        return layoutId;
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        ci.i_2.g(other, "other");
        return ci.i_2.b(this, other);
    }

    /**
     * Content counts as the same only for the identical instance, so any distinct row object is
     * treated as changed content.
     */
    @Override
    public final boolean isSameContent(TableItem other) {
        ci.i_2.g(other, "other");
        return other == this;
    }

    /** The debug action of a row keyed by one. */
    public final DebugAction getAction() {
        // Reads the inherited themeKey as a DebugAction; a null key gives null.
        return (DebugAction) this.themeKey;
    }
}
