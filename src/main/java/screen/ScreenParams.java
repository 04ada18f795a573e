package screen;

import java.util.Map;

import context.ContextNode;

/**
 * The parameters a screen was opened with (its "params" map), with the context it shows.
 */
public final class ScreenParams {
    public final ContextNode context;
    public final Map<String, Object> params;

    public ScreenParams(ContextNode context, Map<String, ? extends Object> params) {
        this.context = context;
        this.params = (Map<String, Object>) params;
    }
}
