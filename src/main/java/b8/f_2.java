// Stands for androidx.room.CoroutinesRoom.
package b8;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class f_2 {
    private f_2() {
    }

    /**
     * Runs the callable in a Room transaction; the Object returned is its value or
     * COROUTINE_SUSPENDED, as for any suspend call from Java.
     */
    public static <R> Object e(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /**
     * Here the transaction is optional, and cancelling the coroutine cancels the signal, which
     * stops the query.
     */
    public static <R> Object f(RoomDatabase db, boolean inTransaction, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, cancellationSignal, callable, continuation);
    }
}
