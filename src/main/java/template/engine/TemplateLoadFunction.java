package template.engine;

import gg.g_2;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lg.e_2;

import ng.f_2;
import ng.y_2;

import template.j_2;

// template cache value function on template load
public final class TemplateLoadFunction implements Function {
    public final TemplateFactory owner;

    public final String templateName;

    public final mg.a_2 loader;

    public final Object source;

    public TemplateLoadFunction(
        final TemplateFactory owner, final String templateName, final mg.a_2 loader, final Object source) {
        // Builds a template the first time its source key is requested: it tokenizes, parses,
        // wraps, then applies the configured hooks.
        this.owner = owner;
        this.templateName = templateName;
        this.loader = loader;
        this.source = source;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object apply(final Object input) {
        final TemplateFactory factory = owner;
        // The reader is opened before the try, and the finally block closes it whether parsing
        // succeeds or throws.
        final Reader templateSourceReader = loader.c(source);

        try {
            factory.logger.m(templateName, "Tokenizing template named {}");
            final e_2 tokens = new lg.a_2(
                    factory.tokenizerFactory, ((Map) factory.configuration.a).values(), ((Map) factory.configuration.b).values())
                    .c(templateSourceReader,
                            templateName);
            factory.logger.c(tokens, "TokenStream: {}");

            final rg.c_2 parser = new rg.c_2(
                    (Map) factory.configuration.a, (Map) factory.configuration.b, (Map) factory.configuration.c,
                    factory.renderer);
            // The parser's helper, token stream and list must be set before parser.a(null) runs.
            parser.d = new rg.a_2(parser, (Map) factory.configuration.b, (Map) factory.configuration.a, parser.g);
            parser.e = tokens;
            parser.f = new LinkedList<>();
            final f_2 lambdaRoot = parser.a(null);

            final y_2 internalTemplate = new y_2(lambdaRoot);
            final j_2 t = new j_2(factory, internalTemplate, templateName);
            // Each entry in configuration.h receives the finished template, and its result is
            // added to internalTemplate.b before the template is returned.
            for (final g_2 h : (List<g_2>) factory.configuration.h) {
                internalTemplate.b.b(h.a(t));
            }
            return t;
        } finally {
            // A failure to close is ignored, so it cannot replace the result or an earlier
            // exception.
            try { templateSourceReader.close(); } catch (final IOException e) {}
        }
    }
}
