/*
 * Base for a consent toggle tied to one article: subclasses name the consent key and message and
 * may require consent. consentState, also exposed as consentLive, starts as TRUE when consent is
 * not required, and otherwise as the user's stored consent. setConsent launches a give or a revoke
 * job and updates the state at once. hasConsent always reads the user's record instead of the
 * state.
 */
package app.article.bridge;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import app.article.Article2;
import app.user.profile.User;

import ci.Intrinsics;

import context.ContextNode;

import kotlin.Unit;

import rk.k1;
import rk.r1_2;

public abstract class ConsentItem {
    public final ContextNode context;
    public final Article2 consentSource;
    public final k0_2 consentLive;
    public final k0_2<Boolean> consentState;

    public abstract String getConsentKey();

    public abstract String getConsentMessage();

    /**
     * With the default false, the state starts TRUE and a revoke leaves it unchanged.
     */
    public boolean isConsentRequired() {
        return false;
    }

    public void setConsent(boolean z) {
        // Does nothing when the request matches the user's record, e.g. setConsent(true) after
        // consent was already given.
        if (z != hasConsent()) {
            int lazyFlag = 0;
            if (z) {
                kotlin.coroutines.CoroutineContext dispatcher = rk.l0_2.c;
                kotlin.jvm.functions.Function2 block = (scope, continuation) -> new GiveConsentJob(this).invokeSuspend((kotlin.coroutines.Continuation) continuation);
                // 2 & 1 is 0, so dispatcher stays rk.l0_2.c; 2 & 2 is nonzero, so start is 1.
                // Since start is not 2, an r1_2 coroutine is built and started with the block.
                if ((2 & 1) != 0) {
                    dispatcher = uh.g_2.s;
                }
                int start;
                if ((2 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
                if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                rk.a_2<Unit> coroutine;
                if ((start == 2 ? 1 : lazyFlag) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
                // Passed right after the launch rather than when GiveConsentJob finishes, so
                // observers can see TRUE before the job is done.
                a1_2.i(this.consentState, Boolean.TRUE);
            } else {
                kotlin.coroutines.CoroutineContext dispatcher = rk.l0_2.c;
                kotlin.jvm.functions.Function2 block = (scope, continuation) -> new RevokeConsentJob(this).invokeSuspend((kotlin.coroutines.Continuation) continuation);
                if ((2 & 1) != 0) {
                    dispatcher = uh.g_2.s;
                }
                int start;
                if ((2 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
                if (coroutineContext != defaultDispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                rk.a_2<Unit> coroutine;
                if ((start == 2 ? 1 : lazyFlag) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
                // When consent is not required the state keeps its earlier value, which is TRUE
                // from the constructor.
                if (!isConsentRequired()) {
                    return;
                }
                a1_2.i(this.consentState, Boolean.FALSE);
            }
        }
    }

    public ConsentItem(ContextNode contextNode, Article2 article) {
        Intrinsics.g(contextNode, "context");
        this.context = contextNode;
        this.consentSource = article;
        k0_2<Boolean> state = new k0_2<>();
        this.consentState = state;
        this.consentLive = state;
        boolean isRequired = isConsentRequired();
        if (!isRequired) {
            a1_2.i(this.consentLive, Boolean.TRUE);
            return;
        } else {
            // With no user, a required consent starts as false; otherwise the user's record for
            // this key and article decides.
            User user = contextNode.getNavigationState();
            a1_2.i(this.consentLive, user == null ? false : user.gaveConsent(getConsentKey(), article));
        }
    }

    public boolean hasConsent() {
        // Reads the user's record on every call, so the result can differ from consentState, e.g.
        // while a launched job has not finished yet.
        User user = this.context.getNavigationState();
        if (user == null) {
            return false;
        } else {
            return user.gaveConsent(getConsentKey(), this.consentSource);
        }
    }
}
