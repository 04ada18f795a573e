package app.lifecycle.factory;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.r0_2$d;

import bi.l_2;

public final class e_2<T extends b1_2> {
    public final Class<T> a;
    public final kotlin.jvm.functions.Function1<ExtrasHolder, T> b;

    public e_2(Class cls, r0_2$d initializer) {
        this.a = cls;
        // Unchecked cast: nothing here checks the result type. ViewModelFactory checks it with
        // instanceof.
        this.b = (kotlin.jvm.functions.Function1<ExtrasHolder, T>) (kotlin.jvm.functions.Function1) initializer;
    }
}
