package app.profile.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.polls.PollQuestionsTable;
import app.table.TableItem;
import app.table.TableModel;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

/**
 * Progress bar row for a poll. progress starts at 0.0.
 */
public final class PollProgressItem extends TableItem {
    public final MutableLiveData<Double> progress;
    public final LiveData progressLiveData;
    public final LiveData<String> progressText;
    public final int layoutId;

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.g(other, "other");
        // Items are the same row when they match in type, hint and label.
        return (other instanceof PollProgressItem) && Intrinsics.areEqual(this.hint, other.hint) && Intrinsics.areEqual(this.label, other.label);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        boolean z = true;
        Intrinsics.g(other, "other");
        // Contents must match in type and theme key before their progress values are compared.
        if (!(other instanceof PollProgressItem) || !Intrinsics.areEqual(other.themeKey, this.themeKey)) {
            return false;
        }
        Double d = this.progress.getValue();
        Double newMax = ((PollProgressItem) other).progress.getValue();
        // Two null values are equal. Null and a value are not.
        if (d == null) {
            z = newMax == null;
        } else if (newMax != null && d.doubleValue() == newMax.doubleValue()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public PollProgressItem(TableModel table) {
        super(PollQuestionsTable.ButtonType.POLL_ANSWER, table, null);
        Intrinsics.g(table, "table");
        this.progress = new MutableLiveData<>(Double.valueOf(0.0d));
        // progressLiveData follows progress (already a percentage). Updates must go to progress.
        this.progressLiveData = Transformations.map(this.progress, (Double value) -> value);
        // The label beside the bar shows the share as a whole percentage, e.g. 42.6 gives "43%".
        this.progressText = Transformations.map(this.progress, (Double value) -> Math.round(value) + "%");
        this.layoutId = R.layout.table_progressbar_item;
    }
}
