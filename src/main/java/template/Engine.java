package template;

/**
 * The app's template engine configuration (see TemplateEngine).
 */
public interface Engine {
}
