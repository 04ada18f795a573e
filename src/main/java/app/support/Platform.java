/*
 * Static bridges to Room's CoroutinesRoom.execute that run a Callable on a database from a
 * coroutine and return Room's result or suspension marker as Object.
 */
package app.support;

import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import invalidation.RoomDatabase;

public class Platform {
    public static final Object execute(RoomDatabase database, Callable callable, Continuation continuation) {
        // This overload always passes true for the transaction flag.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public static final Object executeCancellable(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
            Callable callable, Continuation continuation) {
        // Here both the transaction flag and the cancellation signal come from the caller.
        return androidx.room.CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }
}
