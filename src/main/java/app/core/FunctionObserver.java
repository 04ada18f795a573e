/*
 * Observer whose kind field picks the payload type. Kind 0 treats each emitted value as a
 * UriCallback and wraps it in UriListenerWrapper. Any other kind treats it as an
 * ActivityResultCallback and wraps it in ActivityResultListenerWrapper. The wrapper is bound to
 * the same CoreLiveData and handed to the captured function, so the function receives a callback
 * that clears the matching CoreLiveData slot before forwarding. Null emissions are dropped without
 * calling the function.
 */
package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;

import app.ui.ActivityResultCallback;
import app.ui.UriCallback;

public final class FunctionObserver implements Observer {
    /**
     * 0 selects the UriCallback branch, and every other value selects the ActivityResultCallback
     * branch. The emitted value is cast to match, so the observed LiveData must carry that
     * callback type.
     */
    public final int kind;
    public final CoreLiveData this$0;
    public final Function1 val$function;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CoreLiveData coreLiveData = this.this$0;
                Function1 function1 = this.val$function;
                UriCallback uriCallback = (UriCallback) obj;
                Intrinsics.checkNotNullParameter(coreLiveData, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                if (uriCallback != null) {
                    function1.invoke(new UriListenerWrapper(coreLiveData, uriCallback));
                }
                return;
            }
            default: {
                CoreLiveData coreLiveData = this.this$0;
                Function1 function1 = this.val$function;
                ActivityResultCallback activityResultCallback = (ActivityResultCallback) obj;
                Intrinsics.checkNotNullParameter(coreLiveData, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$function");
                if (activityResultCallback != null) {
                    function1.invoke(new ActivityResultListenerWrapper(coreLiveData, activityResultCallback));
                }
                return;
            }
        }
    }

    public FunctionObserver(CoreLiveData coreLiveData, Function1 function1, int kind) {
        this.kind = kind;
        this.this$0 = coreLiveData;
        this.val$function = function1;
    }
}
