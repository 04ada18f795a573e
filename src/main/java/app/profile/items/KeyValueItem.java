/*
 * A label row whose value may be clickable. With a click handler, the value is drawn in the theme
 * colour using the resolved body font, and a click passes the view and the current label to that
 * handler. Without one, the value uses the plain body text style and a click goes to the table's
 * bindItem. Content matches only for the very same instance.
 */
package app.profile.items;

import android.graphics.Typeface;
import android.view.View;

import app.table.TableKey;
import app.table.TableModel;
import app.table.TableItem;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

public class KeyValueItem extends TableItem {
    public final Function2<View, String, Unit> clickHandler;
    public final int layoutId;

    // Bits of n mark defaulted arguments: 0x1 themeKey, 0x10 results, 0x20 clickHandler
    public KeyValueItem(TableKey themeKey,
                        String hint, String label, TableModel table,
                        Map results, Function2 clickHandler, int n) {
        // Example: n = 0x21 drops themeKey and clickHandler but keeps results, while n = 0 keeps
        // every argument as passed.
        super((n & 1) != 0 ? null : themeKey, table, (n & 0x10) != 0 ? null : results);
        Intrinsics.g(table, "table");

        this.clickHandler = (n & 0x20) != 0 ? null : clickHandler;
        this.hint.set(hint);
        this.label.set(label);

        this.layoutId = R.layout.table_key_value_item;
    }

    public final FontSpec getValueFontSpec() {
        Typeface typeface;
        float alpha;

        if (this.clickHandler == null) {
            return this.table.getStyle().getBodyTextStyle();
        }
        // resolveFont gives a pair of typeface and float alpha; both are kept, and only the colour
        // is swapped for the theme colour.
        Pair fontInfo = this.table.getStyle().resolveFont(StyleKey.BODY_FONT);
        typeface = (Typeface) fontInfo.getFirst();
        alpha = ((Number) fontInfo.getSecond()).floatValue();
        return new FontSpec(
                typeface, this.table.getStyle().getThemeColor(), alpha);
    }

    public void onClick(View view) {
        Intrinsics.g(view, "view");
        Function2 function2 = this.clickHandler;
        if (function2 != null) {
            function2.invoke(view, label.get());
        } else {
            table.bindItem(this, view, false);
        }
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.g(other, "other");
        return Intrinsics.areEqual(other, this);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.g(other, "other");
        return other == this;
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }
}
