/*
 * One-argument callback that passes the chosen TimeFilter unchanged to a1_2.i together with the
 * view model's selectedFilterLiveData, then returns Unit.
 */
package app.search4;

import androidx.lifecycle.a1_2;

import bi.l_2;

import ci.j_2;

import kotlin.Unit;

import app.search2.TimeFilter;

public final class SelectedSourceLambda extends j_2 implements l_2 {
    public final /* synthetic */ SearchViewModel this$0;

    public SelectedSourceLambda(SearchViewModel searchViewModel) {
        super(1);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object i(Object obj) {
        TimeFilter timeFilter = (TimeFilter) obj;
        a1_2.i(this.this$0.selectedFilterLiveData, timeFilter);
        return Unit.INSTANCE;
    }
}
