// org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil (webkit 1.4.0)
package gp;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class a_2 {
    private a_2() {
    }

    /** castToSuppLibClass */
    public static <T> T a(Class<T> clazz, InvocationHandler handler) {
        // Wraps handler in a dynamic proxy that implements clazz, so support-library code can call
        // the WebView's boundary object through that interface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}
