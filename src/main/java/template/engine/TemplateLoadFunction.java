/*
 * Builds a template on a cache miss. It reads the source through the loader and tokenizes it with
 * a LexerImpl using the factory's syntax and operators. It then parses the tokens with a
 * ParserImpl using the factory's operators, token parsers and parser options, wraps the root node
 * in a j_2, and runs every configured node visitor over it. The reader is closed whether or not
 * lexing and parsing succeed.
 */
package template.engine;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.pebbletemplates.pebble.extension.NodeVisitorFactory;
import io.pebbletemplates.pebble.lexer.LexerImpl;
import io.pebbletemplates.pebble.lexer.TokenStream;
import io.pebbletemplates.pebble.loader.Loader;
import io.pebbletemplates.pebble.node.RootNode;
import io.pebbletemplates.pebble.parser.ParserImpl;

import template.j_2;

// template cache value function on template load
public final class TemplateLoadFunction implements Function {
    public final TemplateFactory owner;

    public final String templateName;

    public final Loader loader;

    public final Object source;

    /**
     * Captures the loader and cache key chosen in getTemplate, so apply reads the same source that
     * the key names.
     */
    public TemplateLoadFunction(
        final TemplateFactory owner, final String templateName, final Loader loader, final Object source) {
        this.owner = owner;
        this.templateName = templateName;
        this.loader = loader;
        this.source = source;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object apply(final Object input) {
        final TemplateFactory factory = owner;
        // The reader is opened before the try, so a failure here leaves nothing to close.
        final Reader templateSourceReader = loader.getReader(source);

        try {
            factory.logger.m(templateName, "Tokenizing template named {}");
            final TokenStream tokens = new LexerImpl(
                    factory.tokenizerFactory, factory.configuration.getUnaryOperators().values(), factory.configuration.getBinaryOperators().values())
                    .tokenize(templateSourceReader,
                            templateName);
            factory.logger.c(tokens, "TokenStream: {}");

            final ParserImpl parser = new ParserImpl(
                    factory.configuration.getUnaryOperators(), factory.configuration.getBinaryOperators(), factory.configuration.getTokenParsers(),
                    factory.renderer);
            // parse sets the parser's expression parser, token stream and block stack, then parses the body.
            final RootNode internalTemplate = parser.parse(tokens);

            final j_2 t = new j_2(factory, internalTemplate, templateName);
            // Each node visitor factory of the configuration visits the finished template before it is
            // returned.
            for (final NodeVisitorFactory h : factory.configuration.getNodeVisitors()) {
                h.createVisitor(t).visit(internalTemplate);
            }
            return t;
        } finally {
            // A failure to close is swallowed, so it cannot replace the returned template or an
            // exception thrown by lexing or parsing.
            try { templateSourceReader.close(); } catch (final IOException e) {}
        }
    }
}
