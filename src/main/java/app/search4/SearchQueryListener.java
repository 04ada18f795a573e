package app.search4;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;

import app.ui.ResetEvent;

import ci.i_2;

import qk.p_2;

/**
 * Routes search field events into SearchViewModel. A text change only clears the stored query, while a submit starts
 * a search and stores the text.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final /* synthetic */ SearchViewModel viewModel;

    public SearchQueryListener(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Clears the stored query once the search field has been emptied
        if (str == null || p_2.u0(str)) {
            CharSequence charSequence = (CharSequence) this.viewModel.queryLiveData.d();
            // Writes null only when a non-blank query is stored, which avoids repeating an update.
            if (!(charSequence == null || p_2.u0(charSequence))) {
                a1_2.i(this.viewModel.queryLiveData, null);
            }
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Blank submissions skip the search but still post the reset event and store the text.
        if (!(str == null || p_2.u0(str))) {
            SearchViewModel searchViewModel = this.viewModel;
            w0_2.S(h5.a_2.A(searchViewModel), null, new PerformSearchCoroutine(str, null, searchViewModel, null), 3);
        }
        CoreLiveData coreLiveData = this.viewModel.parent.getRemoteConfig();
        i_2.g(coreLiveData, "coreLiveData");
        ResetEvent resetEvent = new ResetEvent();
        a1_2.i(coreLiveData.liveData, resetEvent);
        // Stored after the reset event is posted, and stored even when blank.
        a1_2.i(this.viewModel.queryLiveData, str);
        return false;
    }
}
