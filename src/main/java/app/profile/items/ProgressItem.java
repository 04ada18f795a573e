/*
 * Holds the observable state of the progress row in the app preferences table, keyed PROGRESS_BAR.
 * That state is its visibility, its text, an enabled flag and an l_2 state that starts at 0.
 */
package app.profile.items;

import androidx.databinding.l_2;

import app.table.AppPreferencesTable;
import app.table.TableItem;
import app.table.TableModel;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class ProgressItem extends TableItem {
    public final l_2 progressState;
    public final int layoutId;
    /** Shown while an offline download runs (WorkInfoObserver); hidden at first. */
    public final androidx.databinding.ObservableBoolean progressVisible = new androidx.databinding.ObservableBoolean(false);
    /** The progress text with the download's index and total. */
    public final androidx.databinding.ObservableField<String> progressText = new androidx.databinding.ObservableField<>();
    /**
     * Enabled from the start; nothing in this class turns it off.
     */
    public final androidx.databinding.ObservableBoolean enabled = new androidx.databinding.ObservableBoolean(true);

    public ProgressItem(TableModel table) {
        super(AppPreferencesTable.OfflineModeButton.PROGRESS_BAR, table, null);
        Intrinsics.g(table, "table");
        this.progressState = new l_2(0);
        this.layoutId = R.layout.table_progress_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
