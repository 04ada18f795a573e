/*
 * Menu row that shows a label next to a LiveData value, drawn with table_menu_value_item. Its
 * section is a search filter section type.
 */
package app.profile.items;

import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.search.filter.SearchFilterListViewModel;
import app.table.TableItem;
import app.table.TableModel;

public final class ValueMenuItem extends TableItem {

    public final int layoutId;
    public final LiveData<String> value;

    public ValueMenuItem(SearchFilterListViewModel.FilterSectionType filterSectionType, String str, TableModel table, LiveData data, Map<String, Object> data2) {
        super(filterSectionType, table, data2);
        ci.i_2.g(table, "table");
        this.value = data;
        // The title goes into the inherited label, while the value is kept as the given LiveData
        // and not read here.
        this.label.set(str);
        this.layoutId = R.layout.table_menu_value_item;
    }

    public ValueMenuItem(SearchFilterListViewModel.FilterSectionType sectionId, String title, TableModel table, androidx.lifecycle.i0_2 value) {
        // Shorter form that passes null for the data map.
        this(sectionId, title, table, value, null);
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
