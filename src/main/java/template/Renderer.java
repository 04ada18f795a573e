/*
 * Contract for writing a TemplateNode through an engine to a Writer, plus a name.
 */
package template;

import java.io.IOException;
import java.io.Writer;

public interface Renderer {
    void render(TemplateNode tmpl, Writer w, TemplateEngine e) throws IOException;
    String getName();
}
