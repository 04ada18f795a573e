/*
 * Reads "actionType" from a map sent by article content, matches it against the ActionTypes raw
 * values and branches on the matched value's ordinal. Three ordinals build a function object
 * inside a lambda and hand it, with the caller's continuation, to w0_2.l0, returning what that
 * call returns. The fourth ordinal answers directly with a translated string. A missing or
 * unmatched type returns null.
 */
package app.article.bridge;

import androidx.fragment.app.w0_2;

import enums.EnumOrdinals;
import app.json.JsonMapKt;
import app.messages.ActionTypes;

import context.ArticleContext;

import java.util.Map;

import rk.l0_2;

public final class ArticleActionDispatcher {
    public static Object dispatch(ArticleContext context,
                                  Map<String, ?> action, kotlin.coroutines.Continuation<? super String> completion) {
        String actionType = (String) JsonMapKt.selectValue("actionType", action, true)
                .getAs(String.class, true);
        // 0 means "no match", so a value of 0 from EnumOrdinals.values could never be chosen.
        int matched = 0;
        if (actionType != null) {
            // Checks the four values from EnumOrdinals.values(4) in order and keeps the first one
            // that ci.i_2.b accepts against the string, so duplicate raw values would resolve to
            // the earliest.
            for (int value : EnumOrdinals.values(4)) {
                if (ci.i_2.b(ActionTypes.rawValue(value), actionType)) {
                    matched = value;
                    break;
                }
            }
        }
        // A null actionType and an unmatched one both land here, before the switch.
        if (matched == 0) {
            return null;
        }
        // Branches by the ordinal of the matched action type
        switch (EnumOrdinals.ordinal(matched)) {
            case 3: {
                // The function object is created inside the lambda, so every run builds a fresh
                // instance from the captured context and action map.
                return w0_2.l0(l0_2.c, (kotlin.jvm.functions.Function2) (scope, cont) -> new RelatedArticlesHtmlFunction(context).invoke((kotlin.coroutines.Continuation) cont), completion);
            }
            case 1: {
                return w0_2.l0(l0_2.c, (kotlin.jvm.functions.Function2) (scope, cont) -> new SubmitPollAnswerFunction((Map) action, context).invoke((kotlin.coroutines.Continuation) cont), completion);
            }
            case 2: {
                return w0_2.l0(l0_2.c, (kotlin.jvm.functions.Function2) (scope, cont) -> new PollHtmlFunction((Map) action, context).invoke((kotlin.coroutines.Continuation) cont), completion);
            }
            // Tries the translator's lookup first and falls back to lookupProject only when that
            // returns null. A missing request.translateKey gives null.
            case 0: {
                String translateKey = (String) JsonMapKt.selectValue("request.translateKey",
                        action, true).getAs(String.class, true);
                if (translateKey != null) {
                    String value = context.getTranslator().lookup(translateKey);
                    return value != null ? value : context.getTranslator()
                            .lookupProject(translateKey);
                }
                return null;
            }
            default:
                return null;
        }
    }
}
