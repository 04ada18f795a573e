/*
 * Shows the source field of a post as a spinner over a list of DropdownEntry options. A preset
 * index fills the label and selectedIndexState and clears userSelected. After that, onItemSelected
 * records the spinner's choice, and selectedValue turns the recorded index back into the entry's
 * value.
 */
package app.profile.items;

import androidx.databinding.k_2;
import androidx.lifecycle.k0_2;

import app.reporter.PostField;
import app.reporter.PostViewModel;

import app.table.TableItem;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import java.util.ArrayList;
import java.util.List;

public final class DropdownRow extends TableItem {
    public final List<DropdownEntry> entries;
    public final k0_2<Boolean> selectedLiveData;
    public Integer selectedIndex;
    public final k_2<Integer> selectedIndexState;
    public boolean userSelected;
    public final int layoutId = R.layout.table_dropdown_item;

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public DropdownRow(PostViewModel postViewModel, String str, ArrayList<DropdownEntry> arrayList, Integer num) {
        super(PostField.SOURCE, postViewModel, null);
        Intrinsics.checkNotNullParameter(postViewModel, "table");
        this.entries = arrayList;
        this.selectedIndexState = new k_2<>();
        // Starts true and stays true when no index is preset.
        this.userSelected = true;
        this.selectedLiveData = new k0_2<>(Boolean.TRUE);
        if (num != null) {
            // A preset selection does not count as chosen by the user.
            this.userSelected = false;
            // An index outside the list throws IndexOutOfBoundsException, and a null entry leaves
            // the label null.
            DropdownEntry dropdownEntry = arrayList.get(num);
            this.label.j(dropdownEntry != null ? dropdownEntry.label : null);
            this.selectedIndexState.j(num);
        }
        this.hint.j(str);
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return this == tableItem;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return Intrinsics.areEqual(this, tableItem);
    }

    /**
     * The spinner's selection (FilterSpinnerBinding): the chosen index and its entry's label.
     */
    public final void onItemSelected(int position) {
        this.selectedIndex = position;
        // Position must lie within entries: selecting 1 in [A, B] sets selectedIndex to 1 and the
        // label to B's label.
        DropdownEntry dropdownEntry = this.entries.get(position);
        this.label.j(dropdownEntry != null ? dropdownEntry.label : null);
        this.selectedIndexState.j(position);
    }

    /**
     * Null when no index has been recorded or the entry at that index is null; otherwise the
     * entry's value, such as B's Source after selecting position 1.
     */
    public final Object selectedValue() {
        Integer num = this.selectedIndex;
        Object value = null;
        if (num != null) {
            DropdownEntry dropdownEntry = this.entries.get(num.intValue());
            if (dropdownEntry != null) {
                value = dropdownEntry.value;
            }
        }
        return value;
    }
}
