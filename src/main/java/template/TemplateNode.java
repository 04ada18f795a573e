package template;

/**
 * A compiled template or template fragment of the app's template engine (TemplateEngine, Renderer).
 */
public interface TemplateNode {
}
