/*
 * Holds a single TemplateNode reference, set once at construction.
 */
package template;

public final class TemplateRef {
    public final TemplateNode template;

    public TemplateRef(TemplateNode template) {
        this.template = template;
    }
}
