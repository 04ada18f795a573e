/*
 * Supplies a new TypedPreferenceViewModel built from the stored root context and params on each
 * invocation.
 */
package app.settings;

import java.util.Map;

import context.RootContext;

public final class PreferenceViewModelProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {
    public final RootContext context;
    public final Map<String, Object> params;

    public PreferenceViewModelProvider(RootContext rootContext, Map<String, ? extends Object> map) {
        super(0);
        this.context = rootContext;
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke() {
        return new TypedPreferenceViewModel(this.context, this.params);
    }
}
