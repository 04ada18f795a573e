/*
 * Connects a SearchView to ObvaVexViewModel: each text change restarts a query coroutine, and a
 * submit passes the query with searchQuery to a1_2.i.
 */
package app.obvavex;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import kotlinx.coroutines.Job;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ObvaVexViewModel viewModel;

    @Override
    public final boolean onQueryTextChange(String query) {
        Job job = this.viewModel.refreshJob;
        if (job != null) {
            // Cancelling the earlier Job leaves only the latest text's QueryTextChangeCoroutine
            // active.
            job.cancel(null);
        }

        this.viewModel.refreshJob = w0_2.S(h5.a_2.A(this.viewModel), null, new QueryTextChangeCoroutine(this.viewModel, query, null), 3);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        a1_2.i(this.viewModel.searchQuery, query);
        // Returning false lets the SearchView also run its own submit handling.
        return false;
    }

    public SearchQueryListener(ObvaVexViewModel obvaVexViewModel) {
        this.viewModel = obvaVexViewModel;
    }

}
