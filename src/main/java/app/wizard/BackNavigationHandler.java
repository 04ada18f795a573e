/*
 * Function1 adapter that passes a View to handleBackNavigation on the Wizard held as receiver and
 * returns Unit.
 */
package app.wizard;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ci.Intrinsics;

import kotlin.Unit;

public final class BackNavigationHandler extends FunctionReferenceImpl implements Function1 {
    public BackNavigationHandler(Wizard wizard) {
        // Arity 1, the name and the JVM signature string identify the referenced method for
        // reflection and equality.
        super(1, wizard, Wizard.class, "handleBackNavigation", "handleBackNavigation(Landroid/view/View;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.g(view, "p0");
        ((Wizard) this.receiver).handleBackNavigation(view);
        return Unit.INSTANCE;
    }
}
