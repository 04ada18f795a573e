/*
 * Contract for turning the text of a StringKey into a list of string tokens.
 */
package app.text.tokens;

import java.util.List;

import keys.StringKey;

public interface Tokenizer
{
   List<String> tokenize(StringKey key);
}
