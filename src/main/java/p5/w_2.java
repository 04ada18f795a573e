// ML Kit's LazyInstanceMap of loggers: one t_2 per logging options value, made on first request
package p5;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    private final Map<Object, t_2> a = new HashMap<>();

    // LazyInstanceMap.get
    public synchronized Object b(Object options) {
        t_2 logger = a.get(options);
        if (logger == null) {
            logger = new t_2(options);
            a.put(options, logger);
        }
        return logger;
    }
}
