/*
 * Suspension state for Wizard.locked: the fields keep the block, owner, result and label between
 * suspension points, and invokeSuspend resumes by calling locked again with this object.
 */
package app.wizard;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.wizard.Wizard", f = "Wizard.kt", l = {84, 86}, m = "locked")
public final class WizardLockedContinuation extends ContinuationImpl {
    public Function1 block;
    public int label = 0;
    public Wizard owner;
    public Object result;
    public final Wizard wizard;

    public WizardLockedContinuation(Wizard wizard, Continuation<? super WizardLockedContinuation> continuation) {
        super((Continuation) continuation);
        this.wizard = wizard;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // locked gets a null block and this object, whose fields carry the saved state and the
        // label with its sign bit set.
        this.label |= Integer.MIN_VALUE;
        return this.wizard.locked(null, this);
    }
}
