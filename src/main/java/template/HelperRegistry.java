package template;

/**
 * The helpers (TemplateHelper) a template engine can call by name.
 */
public interface HelperRegistry {
}
