/*
 * Function reference to DetectedActivityViewModel.onClick, with the view model as receiver. A
 * click on a ConversationContext stores it in conversationLiveData, which is the same object as
 * finalDestinationAction; any other context is ignored.
 */
package app.conversation.controls;

import android.view.View;

import androidx.lifecycle.a1_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ci.Intrinsics;

import context.ContextNode;
import context.ConversationContext;

import kotlin.Unit;

public final class ViewClickHandler extends FunctionReferenceImpl implements Function2 {

    public ViewClickHandler(Object obj) {
        // Arity 2; the descriptor names onClick(View, Context), while invoke below does the work
        // itself.
        super(2, obj, DetectedActivityViewModel.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View p0 = (View) obj;
        ContextNode p1 = (ContextNode) obj2;
        Intrinsics.g(p0, "p0");
        Intrinsics.g(p1, "p1");
        DetectedActivityViewModel detectedActivityViewModel = (DetectedActivityViewModel) this.receiver;
        detectedActivityViewModel.getClass();
        ConversationContext conversationContext = p1 instanceof ConversationContext ? (ConversationContext) p1 : null;
        if (conversationContext != null) {
            a1_2.i(detectedActivityViewModel.conversationLiveData, conversationContext);
        }
        return Unit.INSTANCE;
    }
}
