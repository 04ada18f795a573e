package loader;

import template.TemplateNode;

/**
 * Finds templates for the template engine; by default among the engine's own templates.
 */
public final class TemplateLoader {
    public final TemplateNode templates;

    public TemplateLoader(TemplateNode templates) {
        this.templates = templates;
    }
}
