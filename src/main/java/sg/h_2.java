// io.pebbletemplates.pebble.template.PebbleTemplate, as the app renders it: a = evaluate(writer, variables);
// it is also the app's StringRenderer (write into a string writer).
package sg;

import io.pebbletemplates.pebble.template.PebbleTemplate;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import template.StringRenderer;

public interface h_2 extends PebbleTemplate, StringRenderer {
    default void a(Writer writer, Map<String, Object> variables) throws IOException {
        evaluate(writer, variables);
    }
}
