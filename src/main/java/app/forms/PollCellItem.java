/*
 * Feed cell for a poll insert. It builds its question table lazily and has an expand/collapse
 * toggle whose state persists in the user's app preferences. The constructor reads the saved value
 * under the insert's unique key plus ".expanded". toggleExpanded flips the LiveData on the calling
 * thread, then saves the new value from an IO coroutine. Title and subtitle come from the insert,
 * and the span count drops to 2 when the given width is below the style's minimum width.
 */
package app.forms;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util.AnalyticsUtils;
import app.polls.PollQuestionsTable;
import app.user.profile.FeedSection;
import app.user.profile.User;

import com.renmetix.afklmeventapp.R;

import context.ContextNode;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PollCellItem extends FormInsertBase {
    public final PollInsert2 insert;
    public final Lazy lazyProvider;
    public final String expandedKey;
    public final MutableLiveData<Boolean> expandedState;
    public final int layoutRes;

    public PollCellItem(PollInsert2 pollInsert, ContextNode context) {
        super(pollInsert, context);
        Intrinsics.checkNotNullParameter(pollInsert, "insert");
        Intrinsics.checkNotNullParameter(context, "context");
        this.insert = pollInsert;
        this.expandedKey = Intrinsics.stringPlus(pollInsert.uniqueKey, ".expanded");
        // The table is built on first access, not when the cell is constructed.
        this.lazyProvider = AnalyticsUtils.lazy(() -> new PollQuestionsTable(pollInsert, context, true));
        // The expanded state is stored per insert and defaults to expanded.
        User user = (User) getContext().getUserProfileRepository().getProfileLiveData().getValue();
        // With no loaded profile the preference is null, which leads to the default below.
        Object appPreference = user == null ? null : user.getAppPreference(expandedKey, FeedSection.INSERTS);
        Boolean bool = null;
        if (appPreference instanceof Boolean) {
            bool = (Boolean) appPreference;
        }
        if (bool == null) {
            String str = appPreference instanceof String ? (String) appPreference : null;
            // A string counts as true only when it is exactly "true", so "false" or "yes" collapse
            // the cell; no value at all keeps it expanded.
            bool = str == null ? true : Intrinsics.areEqual(str, "true");
        }
        this.expandedState = new MutableLiveData<>(bool);
        this.layoutRes = R.layout.cell_poll_insert;
    }

    /**
     * Shows or hides the poll's questions and keeps the choice in the user's app preferences under
     * expandedKey (PollCellExpandedCoroutine), where the constructor reads it back.
     */
    public final void toggleExpanded(View view) {
        // A null state counts as false, so the first toggle from null expands the cell.
        boolean expanded = !Boolean.TRUE.equals(this.expandedState.getValue());
        this.expandedState.setValue(expanded);
        // Launched in GlobalScope on the IO dispatcher, so the save is not tied to this cell's
        // lifetime.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new PollCellExpandedCoroutine(this, expanded).invokeSuspend(continuation));
    }

    @Override
    public final String getTitle() {
        return this.insert.getTitle();
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final String getSubtitle() {
        return this.insert.getText();
    }

    @Override
    public final int getSpanCountFor(Float width) {
        Number number = getStyleState().getMinimumWidth();
        if (number != null) {
            float floatValue = number.floatValue();
            // For example, with a minimum width of 200, a width of 150 gives 2 spans; a null width
            // or 250 falls back to getSpanCount.
            if (width != null && width < floatValue) {
                return 2;
            }
        }
        return getSpanCount();
    }
}
