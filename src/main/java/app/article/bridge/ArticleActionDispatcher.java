package app.article.bridge;

import androidx.fragment.app.w0_2;

import app.enums.EnumSupport;
import app.json.JsonMapKt;
import app.messages.ActionTypes;

import context.ArticleContext;

import java.util.Map;

import rk.l0_2;

/**
 * Maps an article action to a result: a running function, a translated string, or null.
 */
public final class ArticleActionDispatcher {
    public static Object dispatch(ArticleContext context,
                                  Map<String, ?> action, kotlin.coroutines.Continuation<? super String> completion) {
        String actionType = (String) JsonMapKt.selectValue("actionType", action, true)
                .getAs(String.class, true);
        // 0 means "no match", so a value of 0 from EnumSupport.values could never be chosen.
        int matched = 0;
        if (actionType != null) {
            for (int value : EnumSupport.values(4)) {
                if (ci.i_2.b(ActionTypes.rawValue(value), actionType)) {
                    matched = value;
                    break;
                }
            }
        }
        // A missing or unknown actionType yields null, not an error.
        if (matched == 0) {
            return null;
        }
        // Branches by the ordinal of the matched action type
        switch (EnumSupport.ordinal(matched)) {
            case 3: {
                return w0_2.l0(l0_2.c, new RelatedArticlesHtmlFunction(context, null), completion);
            }
            case 1: {
                return w0_2.l0(l0_2.c, new SubmitPollAnswerFunction(context, action, null), completion);
            }
            case 2: {
                return w0_2.l0(l0_2.c, new PollHtmlFunction(context, action, null), completion);
            }
            case 0: {
                // Looks the key up with lookup first and falls back to lookupProject. A missing
                // translateKey gives null.
                String translateKey = (String) JsonMapKt.selectValue("request.translateKey",
                        action, true).getAs(String.class, true);
                if (translateKey != null) {
                    String value = context.getConsentManager().lookup(translateKey);
                    return value != null ? value : context.getConsentManager()
                            .lookupProject(translateKey);
                }
                return null;
            }
            default:
                return null;
        }
    }
}
