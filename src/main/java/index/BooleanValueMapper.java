/*
 * Unwraps a Boolean argument to its primitive value, which is boxed again on return;
 * IndexViewModel uses it to map the tab bar state into hasSections.
 */
package index;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanValueMapper extends Lambda implements bi.l_2 {
    public static final BooleanValueMapper INSTANCE;

    static {
        BooleanValueMapper instance = new BooleanValueMapper();
        INSTANCE = instance;
    }

    public BooleanValueMapper() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        // A null or non-Boolean argument throws here rather than mapping to false.
        return ((Boolean) obj).booleanValue();
    }
}
