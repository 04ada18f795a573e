// Stand-in for the Firebase app registry (FirebaseApp) the crash reporter hangs on, which needs Google services and a
// device: one process-wide registry holding the crash reporter component. Only the members CoreApplication calls.
package crash;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    private static AppRegistry instance;

    public final Components components = new Components();
    private boolean deleted;

    private AppRegistry() {
        components.put(CrashReporter.class, new CrashReporter());
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) instance = new AppRegistry();
        return instance;
    }

    public void ensureAlive() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }

    /** The registry's components by type. */
    public static final class Components {
        private final Map<Class<?>, Object> byType = new HashMap<>();

        <T> void put(Class<T> type, T component) {
            byType.put(type, component);
        }

        public <T> T get(Class<T> type) {
            return type.cast(byType.get(type));
        }
    }
}
