// Stand-in for the crash reporter (Crashlytics) CoreApplication starts, which needs Google services: no reports are
// kept or sent. Only the members CoreApplication calls.
package crash;

import android.content.Context;

public final class CrashReporter {
    public final Core core = new Core();

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        /** The app's context; none in the stand-in, which counts as a non-debuggable build. */
        public final Context context = null;
        public final Metadata metadata = new Metadata();
    }

    public static final class Metadata {
        /** Commits the custom keys set so far; the stand-in sets none. */
        public void commit() {
        }
    }
}
