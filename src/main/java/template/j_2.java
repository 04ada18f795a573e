/*
 * Wraps a parsed Pebble root node as a template that renders through the TemplateFactory's engine;
 * write fills the given StringWriter from a map of variables.
 */
package template;

import io.pebbletemplates.pebble.node.RootNode;
import io.pebbletemplates.pebble.template.PebbleTemplateImpl;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.Map;

import template.engine.TemplateFactory;

/**
 * A template built by TemplateFactory: the parsed root, rendered through the factory's engine.
 */
public final class j_2 extends PebbleTemplateImpl implements sg.h_2 {
    public final TemplateFactory factory;

    public j_2(TemplateFactory factory, RootNode root, String name) {
        super(factory.engine, root, name);
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(StringWriter sw, Map variables) {
        try {
            // The raw map is cast unchecked, so keys must be Strings; Pebble's checked IOException
            // is rethrown unchecked because write declares none.
            evaluate(sw, (Map<String, Object>) variables);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
