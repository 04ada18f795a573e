/*
 * One-argument function that, for a given view, launches BecameVisibleAction with the view model
 * and that view on the view model's scope, with vk.l_2.a added to the scope's context. It returns
 * Unit without waiting.
 */
package app.conversation.controls;

import android.view.View;

import androidx.fragment.app.w0_2;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ViewActionFunction extends Lambda implements Function1 {
    public final DetectedActivityViewModel viewModel;

    public ViewActionFunction(DetectedActivityViewModel detectedActivityViewModel) {
        super(1);
        this.viewModel = detectedActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.g(it, "view");
        DetectedActivityViewModel detectedActivityViewModel = this.viewModel;
        // Each call starts a new job; earlier ones are not canceled here.
        w0_2.S(h5.a_2.A(detectedActivityViewModel), h5.a_2.A(detectedActivityViewModel).getCoroutineContext().plus(vk.l_2.a), new BecameVisibleAction(detectedActivityViewModel, it, null), 2);
        return Unit.INSTANCE;
    }
}
