/*
 * Coroutine body that builds a RemoteConfig from four JSON assets read through a
 * ConfigAssetsReader, using the same files in the same order as
 * ConfigAssetsReader.loadConfigBundle. create copies the lambda with the same reader for a new
 * completion. invoke runs create and then invokeSuspend with Unit. invokeSuspend does all the
 * reading in one pass with no suspension point, so it returns the config directly.
 */
package app.config3;

import androidx.lifecycle.a1_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.renmetix.androidcore.engine.config.BuildConfigAssetsLoader$load$2", f = "BuildConfigAssetsLoader.kt", l = {}, m = "invokeSuspend")
public final class BuildConfigLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigAssetsReader assetReader;

    public BuildConfigLoadContinuation(ConfigAssetsReader assetReader, Continuation<? super BuildConfigLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.assetReader = assetReader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a1_2.Y(result);
        // Any exception from readJsonMap leaves invokeSuspend unchanged, and no RemoteConfig is
        // built.
        return new RemoteConfig(this.assetReader.readJsonMap("core_remote.json"), this.assetReader.readJsonMap("core_selectors.json"), this.assetReader.readJsonMap("core_i18n.json"), this.assetReader.readJsonMap("project_i18n.json"));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BuildConfigLoadContinuation(this.assetReader, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BuildConfigLoadContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
