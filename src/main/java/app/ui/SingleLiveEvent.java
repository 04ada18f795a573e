package app.ui;

import android.util.Log;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import app.core.ObserverDispatcher2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData class that can be used for A `View` communicating an action once to a
 * `Observer`.
 *
 * <p>Note that only one observer is going to be notified of changes.
 *
 */
public final class SingleLiveEvent<T> extends k0_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void f(androidx.lifecycle.LifecycleOwner owner, l0_2<? super T> observer) {
        ci.i_2.g(owner, "owner");
        ci.i_2.g(observer, "observer");

        // Only a warning is logged, and the new observer is still registered below.
        if (e()) {
            Log.w("SingleLiveEvent",
                    "Multiple observers registered but only one will be notified of changes.");
        }

        // Each observer is wrapped together with this event so the wrapper can check pending.
        super.f(owner, new ObserverDispatcher2(1, this, observer));
    }

    @Override
    public final void l(T t) {

        // pending is set before the value reaches super.l.
        pending.set(true);
        super.l(t);
    }
}
