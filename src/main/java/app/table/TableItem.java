/*
 * Base class for a table row. It holds the owning TableModel, an optional theme key, an attribute
 * map, observable label, hint, visibility, error and focus state, and a selected flag. Subclasses
 * supply the view type, which ViewTypeSelector reports to the adapter. The two comparison methods
 * feed the item comparators.
 */
package app.table;

import com.renmetix.afklmeventapp.R;

import app.strings.TextKey;
import app.strings.Translator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class TableItem {
    public final TableKey themeKey;
    public final androidx.databinding.k_2<String> label;
    public final androidx.databinding.k_2<String> hint;
    public final androidx.databinding.j_2 visible;
    public final androidx.databinding.k_2<TableItemError> error;
    public final androidx.databinding.j_2 focused;
    public final TableModel table;
    public boolean selected;

    public final Map<String, Object> attributes;

    /**
     * Builds the message for a missing required value from the translator's contentDescriptions
     * entry.
     */
    public final String getRequiredErrorMessage() {
        Translator localized = this.table.context.getTranslator();
        TextKey textKey = TextKey.OK;
        String message = localized.lookup("contentDescriptions.errorRequiredValue");
        if (message == null) {
            // Fall back to the bundled string resource when no translation is configured
            message = this.table.context.getRootContext().services.app.context.getString(R.string.error_required_value);
        }
        return message;
    }

    public TableItem() {
        // Always throws a NullPointerException, so rows must be built through the three-argument
        // constructor.
        throw null;
    }

    public TableItem(final TableKey themeKey, TableModel table, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(table, "table");
        this.themeKey = themeKey;
        this.table = table;
        this.attributes = (Map<String, Object>) attributes;
        this.label = new androidx.databinding.k_2<>();
        this.hint = new androidx.databinding.k_2<>();
        // Rows start visible and unfocused.
        this.visible = new androidx.databinding.j_2(true);
        this.error = new androidx.databinding.k_2<>();
        this.focused = new androidx.databinding.j_2(false);
    }

    public abstract int getViewType();

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Both checks fall back to equals, which is reference identity unless a subclass overrides
        // equals or these methods.
        return Intrinsics.areEqual(this, other);
    }

    public boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }
}
