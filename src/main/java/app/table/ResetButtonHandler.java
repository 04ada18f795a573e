/*
 * Click handler for the reset row of WizardSettingsPage. It launches a ResetWizardsCoroutine for
 * the page in a fresh coroutine context and then disables the page's reset button. Nothing here
 * enables the button again.
 */
package app.table;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.profile.items.ButtonRow;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ResetButtonHandler extends FunctionReferenceImpl implements Function1 {
    public ResetButtonHandler(Object obj) {
        super(1, obj, WizardSettingsPage.class, "onResetButtonClicked", "onResetButtonClicked(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "p0");
        WizardSettingsPage wizardSettingsPage = (WizardSettingsPage) this.receiver;
        wizardSettingsPage.getClass();
        // Starts the reset coroutine on an empty scope with the given dispatcher
        CoroutineContext dispatcher = rk.l0_2.c;
        ResetWizardsCoroutine resetCoroutine = new ResetWizardsCoroutine(wizardSettingsPage, null);
        // With mask 2, 2 & 1 is 0, so the dispatcher stays rk.l0_2.c instead of becoming
        // EmptyCoroutineContext. Since 2 & 2 is 2, start is set to 1.
        if ((2 & 1) != 0) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, dispatcher, true);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
        // If the merged context has no ContinuationInterceptor and is not the DefaultScheduler
        // itself, the DefaultScheduler is added to it.
        if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(defaultDispatcher);
        }
        rk.a_2<Unit> coroutine;
        if (start == 2) {
            coroutine = new rk.k1(coroutineContext, resetCoroutine);
        } else {
            coroutine = new rk.r1_2(coroutineContext, true);
        }
        coroutine.k0(start, coroutine, resetCoroutine);
        // The button is disabled right after the launch, not after the reset finishes. resetButton
        // is null when the page was built without showReset, and in that case nothing is disabled.
        ButtonRow buttonRow = wizardSettingsPage.resetButton;
        MutableLiveData<Boolean> observableBoolean = buttonRow == null ? null : buttonRow.enabled;
        if (observableBoolean != null) {
            observableBoolean.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
