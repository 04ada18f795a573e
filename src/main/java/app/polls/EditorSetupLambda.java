/*
 * One-argument function object, per super(1), that holds a PollQuestionsTable and a delay. When
 * i() is called with a view, it starts a PollAnswerSubmitCoroutine for that table with the delay
 * cut to an int.
 */
package app.polls;

import android.view.View;

import bi.l_2;

import ci.i_2;
import ci.j_2;

import kotlin.Unit;

import rk.k1;
import rk.l0_2;
import rk.r1_2;
import rk.w_2;

import kotlin.coroutines.CoroutineContext;
import coroutines.g_2;

public final class EditorSetupLambda extends j_2 implements l_2 {
    public final double delaySeconds;
    public final PollQuestionsTable table;

    public EditorSetupLambda(PollQuestionsTable pollQuestionsTable, double delay) {
        super(1);
        this.table = pollQuestionsTable;
        this.delaySeconds = delay;
    }

    /**
     * Click handler. It launches a PollAnswerSubmitCoroutine for the table and always returns Unit.INSTANCE.
     */
    @Override
    public final Object i(Object view) {
        i_2.g((View) view, "view");
        PollQuestionsTable questionsTable = this.table;
        // The cast truncates toward zero, so 2.9 becomes 2 and 0.5 becomes 0.
        int delay = (int) this.delaySeconds;
        questionsTable.getClass();
        CoroutineContext context = l0_2.c;
        PollAnswerSubmitCoroutine block = new PollAnswerSubmitCoroutine(questionsTable, delay, null);
        // Start the coroutine right away in a context derived from l0_2.c.
        int start = 1;
        CoroutineContext newContext = w_2.a(g_2.s, context, true);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = l0_2.a;
        // If the merged context is not the DefaultScheduler and has no element under uh.e_2.a_2.s,
        // the DefaultScheduler l0_2.a is added to it.
        if (newContext != defaultDispatcher && newContext.get(uh.e_2.a_2.s) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        rk.a_2<Unit> coroutine;
        // start is fixed at 1, so the r1_2 branch always runs and k1 is never built.
        if (start == 2) {
            coroutine = new k1(newContext, block);
        } else {
            coroutine = new r1_2(newContext, true);
        }
        coroutine.k0(start, coroutine, block);
        return Unit.INSTANCE;
    }
}
