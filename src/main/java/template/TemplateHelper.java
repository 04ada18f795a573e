/*
 * Helper that evaluates to a string from a node, the engine and named parameters.
 */
package template;

import text.Helper;

import java.util.Map;

public interface TemplateHelper extends Helper {
    String evaluate(TemplateNode currentScope, TemplateEngine engine,  Map<String, Object> parameters);
}
