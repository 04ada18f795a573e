/*
 * Pairs a ViewModel class with a function that builds it from an ExtrasHolder; ViewModelFactory
 * compares field a with the requested class and calls b.
 */
package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

import bi.l_2;

public final class e_2<T extends ViewModel> {
    public final Class<T> a;
    public final kotlin.jvm.functions.Function1<ExtrasHolder, T> b;

    public e_2(Class cls, Function1 initializer) {
        this.a = cls;
        this.b = (kotlin.jvm.functions.Function1<ExtrasHolder, T>) (kotlin.jvm.functions.Function1) initializer;
    }
}
