/*
 * Builds the checkbox list for one engine-specific filter and keeps the user's choice in
 * selectedFilters. The constructor reads the filter key from initialFilters, copies the stored
 * selection for that key out of engineFilters, finds the engine filter with the same key, and
 * creates an 'any' section plus one row per option. bindItem then edits selectedFilters on each
 * tap, single or multi choice depending on the filter, refreshes every row's focused state from
 * that list, and reports the key and selection through onFilterChanged, with null standing for an
 * empty selection.
 */
package app.search.filter;

import android.view.View;

import androidx.databinding.j_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import context.SearchContext;
import app.json.JsonMapKt;
import app.profile.items.CheckBoxRow;
import app.search4.FilterMapLambda;
import app.settings.PreferenceOption;
import app.strings.TextKey;
import app.table.TableItem;
import app.table.TableModel;
import app.table.TableSection;

import c9.g_2;

import com.renmetix.androidcore.engine.feature.SearchEngineFilter;
import com.renmetix.androidcore.engine.feature.SearchEngineFilterOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import rh.n_2;
import rh.t_2;

public final class CustomFilterSection extends TableModel {

    public final SearchContext engineHolder;
    /**
     * Selected option keys, owned and mutated in place by bindItem; stays null when the
     * constructor returns early because filterKey is null.
     */
    public ArrayList selectedFilters;
    /**
     * Read from the matched engine filter; decides in bindItem whether a tap toggles one key or
     * replaces the whole selection.
     */
    public boolean multiSelect;

    public final Map<String, Object> initialFilters;
    /**
     * Null when initialFilters is null or has no string under 'filterKey'; the section then has no
     * rows and bindItem ignores taps.
     */
    public final String filterKey;
    public final Function2<String, List<String>, Unit> onFilterChanged;

    public CustomFilterSection(
        SearchContext engineHolder,
        k0_2 engineFilters,
        Map initialFilters,
        FilterMapLambda onFilterChanged) {
        super(null, engineHolder.getRootContext());
        Intrinsics.checkNotNullParameter(engineFilters, "engineFilters");

        this.engineHolder = engineHolder;
        this.initialFilters = initialFilters;
        this.onFilterChanged = (Function2<String, List<String>, Unit>) (Function2) onFilterChanged;
        Iterable items = getAllItems();
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ((TableItem) it.next()).focused.j(false);
            }
        }
        Map<String, Object> map = this.initialFilters;
        // 'filterKey' is the same attribute name SearchFilterListViewModel attaches to each custom
        // filter row.
        String str = map == null ? null :
            JsonMapKt.selectValue("filterKey", map, true).valueAs(String.class, false);
        this.filterKey = str;
        if (str == null) {
            return;
        }
        // engineFilters is nested as engine key, then filter key, then list of option keys; a
        // missing level at any depth leaves stored null.
        Map engineMap = (Map) engineFilters.d();
        Map keyMap;
        List list;
        ArrayList stored;
        if (engineMap != null
                && (keyMap = (Map) engineMap.get(this.engineHolder.engine.getKey())) != null
                && (list = (List) keyMap.get(str)) != null) {
            // Copied so that toggles in bindItem change this section's own list, not the list held
            // inside engineFilters.
            stored = new ArrayList(list);
        } else {
            stored = null;
        }
        // An absent selection becomes an empty list, so the uninitialized-property guards in
        // bindItem do not fire as long as the field is not reset.
        this.selectedFilters = stored == null ? new ArrayList() : stored;
        // Null engine filters, or none whose key equals filterKey, end construction with
        // selectedFilters set but no sections published.
        Iterable<SearchEngineFilter> filters = this.engineHolder.engine.getFilters();
        if (filters == null) {
            return;
        }
        Iterator filterIterator = filters.iterator();
        Object item;
        while (true) {
            if (!filterIterator.hasNext()) {
                item = null;
                break;
            }
            item = filterIterator.next();
            if (Intrinsics.areEqual(((SearchEngineFilter) item).getKey(), str)) {
                break;
            }
        }
        SearchEngineFilter filter = (SearchEngineFilter) item;
        if (filter == null) {
            return;
        }
        // currentKeys is read again, uncopied, only to set each row's initial checked state.
        List currentKeys = null;
        Map currentMap = (Map) engineFilters.d();
        if (currentMap != null) {
            Map engineKeys = (Map) currentMap.get(this.engineHolder.engine.getKey());
            if (engineKeys != null) {
                currentKeys = (List) engineKeys.get(str);
            }
        }
        this.multiSelect = filter.getMultiSelect();
        ArrayList sections = new ArrayList();
        // The 'any' row carries the tag 'any', which bindItem treats as clearing the selection; it
        // starts checked when currentKeys is null or empty.
        PreferenceOption preferenceOption = new PreferenceOption("any",
            this.context.getTranslator().translate(TextKey.SEARCH_TIME_FILTER_ANY),
            "any");
        TableSection tableSection = new TableSection(g_2.K(new CheckBoxRow(null,
            preferenceOption,
            (currentKeys == null || currentKeys.isEmpty())
                ? true
                : false,
            this,
            35)), null, null, null, this, 110);
        sections.add(tableSection);
        Iterable options = filter.getOptions();
        ArrayList optionRows = new ArrayList(n_2.f0(options, 10));
        Iterator optionIterator = options.iterator();
        while (optionIterator.hasNext()) {
            SearchEngineFilterOption searchEngineFilterOption = (SearchEngineFilterOption) optionIterator.next();
            String key = searchEngineFilterOption.getKey();
            String label = searchEngineFilterOption.getLabel();
            // Label fallback order: the option's own label, then a translator lookup by option
            // key, then TextFormatKt.humanize of the key.
            if (label == null) {
                label = this.context.getTranslator().lookup(key);
                label = label != null ? label : app.strings.TextFormatKt.humanize(key);
            }
            PreferenceOption option = new PreferenceOption(key,
                label, key);
            // With currentKeys null every option row starts unchecked.
            boolean contains = currentKeys == null
                ? false
                : currentKeys.contains(searchEngineFilterOption.getKey());
            CheckBoxRow optionRow = new CheckBoxRow(null, option,
                contains, this, 35);
            optionRows.add(optionRow);
        }
        // A filter with no options shows only the 'any' section.
        if (!optionRows.isEmpty()) {
            TableSection optionSection = new TableSection(optionRows, null, null, null, this, 110);
            sections.add(optionSection);
        }
        a1_2.i(this.mutableSections, sections);
    }


    @Override
    public final void bindItem(final TableItem tableItem, final View view,
                               final boolean focus) {
        Intrinsics.checkNotNullParameter(tableItem, "item");
        Intrinsics.checkNotNullParameter(view, "onView");

        // Without a filterKey the constructor built no rows, so there is nothing to update or
        // report.
        if (this.filterKey == null) {
            return;
        }
        CheckBoxRow checkBoxRow = (CheckBoxRow) tableItem;

        // Tapping 'any' empties the selection, e.g. ['a','b'] becomes [], which is reported below
        // as null.
        if (Intrinsics.areEqual(checkBoxRow.checkable.tag, "any")) {
            List list = this.selectedFilters;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                throw null;
            }


            list.clear();
        } else {

            // Multi-select toggles: with ['a'], tapping 'b' gives ['a','b'] and tapping 'a' gives
            // []. Single-select replaces: with ['a'], tapping 'b' gives ['b'].
            if (this.multiSelect) {
                List list = this.selectedFilters;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                    throw null;
                }

                if (list.contains(checkBoxRow.checkable.tag)) {
                    list.remove(checkBoxRow.checkable.tag);
                } else {
                    list.add(checkBoxRow.checkable.tag);
                }
            } else {
                List list1 = this.selectedFilters;
                if (list1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                    throw null;
                }
                list1.clear();
                List list2 = this.selectedFilters;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                    throw null;
                }
                list2.add(checkBoxRow.checkable.tag);
            }
        }

        // Each row's focused state follows membership of its tag in the selection; bindItem never
        // adds 'any', so the 'any' row is set false here and turned back on below only when the
        // list is empty.
        Iterable items = getAllItems();
        if (items != null) {
            for (Object li : items) {
                List list3 = this.selectedFilters;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                    throw null;
                }
                ((CheckBoxRow) li).focused.j(list3.contains(
                    ((CheckBoxRow) ((TableItem) li)).checkable.tag
                ));

            }
        }
        List list4 = this.selectedFilters;
        if (list4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
            throw null;
        }
        // An empty selection is reported as null rather than an empty list, after the first row
        // tagged 'any' is set on again.
        if (list4.isEmpty()) {

            Iterable allItems = getAllItems();
            if (allItems != null) {
                TableItem anyItem = null;
                for (Object lj : allItems) {
                    if (Intrinsics.areEqual(((CheckBoxRow) (TableItem) lj).checkable.tag, "any")) {
                        anyItem = (TableItem) lj;
                        break;
                    }
                }
                if (anyItem != null) {

                    j_2 anyFocused = anyItem.focused;
                    if (anyFocused != null) {
                        anyFocused.j(true);
                    }
                }
            }
            this.onFilterChanged.invoke(this.filterKey, null);
        } else {
            // The callback receives selectedFilters itself, not a copy, so a holder that keeps it
            // sees the changes made by later taps.
            Function2<String, List<String>, Unit> callback = this.onFilterChanged;
            String str = this.filterKey;
            List list5 = this.selectedFilters;
            if (list5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedFilters");
                throw null;
            }
            callback.invoke(str, list5);
        }
    }
}
