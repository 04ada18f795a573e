// kotlin.internal.PlatformImplementations
package xh;

import kotlin.internal.PlatformImplementations;

public class a_2 extends PlatformImplementations {
    // PlatformImplementations.addSuppressed
    public void a(Throwable cause, Throwable exception) {
        // Delegates to the Kotlin runtime, which attaches exception to cause as a suppressed
        // throwable.
        super.addSuppressed(cause, exception);
    }
}
