// org.slf4j.LoggerFactory.
package hp;

import org.slf4j.LoggerFactory;

public final class c_2 {
    /**
     * Each call wraps the class's SLF4J logger in a new b_2.
     */
    public static b_2 e(Class<?> clazz) { return new b_2(LoggerFactory.getLogger(clazz)); }
}
