/*
 * Contract for writing output into a StringWriter from a variables map, plus a name.
 */
package template;

import java.io.StringWriter;
import java.util.Map;

public interface StringRenderer {
    void write(StringWriter sw, Map variables);
    String getName();
}
