/*
 * Turns the token stream into a list of nodes for one template body, looping until EOF or until a
 * block tag that the given EndTagMatcher accepts. Text tokens, print statements and blocks each
 * add a node, and blocks are handed to the parser registered in blockParsers under their tag name,
 * together with this parser. The constructor sets neither tokens nor nodeBuilder, so both must be
 * assigned before parse is called.
 */
package parser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import ng.f_2;
import ng.j_2;
import ng.w_2;
import ng.x;

import parser.a_2;
import parser.b_2;

import tg.p_2;

public final class TemplateParser implements b_2 {
    public final Map<String, p_2> blockParsers;
    public final Map<String, qg.a_2> filters;
    public a_2 nodeBuilder;
    public ParserOptions options;
    public lg.e_2 tokens;
    public LinkedList<String> tagStack;
    public final Map<String, qg.c_2> tagHandlers;

    public TemplateParser(Map<String, qg.c_2> map, Map<String, qg.a_2> map2, Map<String, p_2> map3, ParserOptions parserOptions) {
        this.filters = map2;
        this.tagHandlers = map;
        this.blockParsers = map3;
        this.options = parserOptions;
    }

    /**
     * A null matcher means only EOF ends this body, as for a top-level template.
     */
    public final f_2 parse(EndTagMatcher endTagMatcher) {
        ArrayList arrayList = new ArrayList();
        while (true) {
            lg.e_2 tokenStream = this.tokens;
            // EOF is checked first on each pass, so an empty stream yields an empty node list.
            if (tokenStream.a.get(tokenStream.b).b.equals(lg.d_2.a_2.EOF)) {
                return new f_2(this.tokens.a().c, arrayList);
            }
            int ordinal = this.tokens.a().b.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        // Any token type other than the three handled here is an error.
                        throw new fg.d_2(this.tokens.a().c, "Parser ended in undefined state.", this.tokens.c, null);
                    }
                    // Print statement: expression up to the closing print token.
                    x printNode = new w_2(this.tokens.c().c, this.nodeBuilder.b(0));
                    arrayList.add(printNode);
                    this.tokens.b(lg.d_2.a_2.PRINT_END, null);
                } else {
                    // Block: the tag name selects the block parser.
                    this.tokens.c();
                    lg.d_2 tagToken = this.tokens.a();
                    if (!lg.d_2.a_2.NAME.equals(tagToken.b)) {
                        throw new fg.d_2(tagToken.c, "A block must start with a tag name.", this.tokens.c, null);
                    }
                    // The end tag is tested before the blockParsers lookup, so end-tag names need
                    // no registered parser of their own.
                    if (endTagMatcher != null && endTagMatcher.matches(tagToken)) {
                        return new f_2(tagToken.c, arrayList);
                    }
                    p_2 blockParser = this.blockParsers.get(tagToken.a);
                    if (blockParser == null) {
                        throw new fg.d_2(tagToken.c, String.format("Unexpected tag name \"%s\"", tagToken.a), this.tokens.c, null);
                    }
                    x blockNode = blockParser.b(tagToken, this);
                    // A block parser may return null, in which case the block adds no node.
                    if (blockNode != null) {
                        arrayList.add(blockNode);
                    }
                }
            } else {
                // Plain text.
                lg.d_2 textToken = this.tokens.a();
                arrayList.add(new j_2(textToken.a, textToken.c));
                this.tokens.c();
            }
        }
    }
}
