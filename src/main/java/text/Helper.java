package text;

/**
 * A named function a template can call (see template.TemplateHelper).
 */
public interface Helper {
}
