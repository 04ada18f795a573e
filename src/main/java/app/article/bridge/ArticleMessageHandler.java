/*
 * Receives JSON strings posted from JavaScript, parses them with Moshi into a map and routes them
 * by the "type" field. The type is matched against the MessageTypes raw values, and its ordinal is
 * remapped to a local code from 1 to 4. Each code then forwards the whole map to one of the two
 * callbacks held in fields, writes a log line, or logs a warning. Anything thrown while parsing or
 * dispatching, including inside a callback, is caught and logged with one fixed message, so
 * nothing propagates back to the JavaScript caller.
 */
package app.article.bridge;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import enums.EnumOrdinals;
import app.json.JsonKt;
import app.json.JsonMapKt;
import app.messages.MessageTypes;

import java.util.Map;

public final class ArticleMessageHandler {
    /**
     * Receives the full message map for codes 1 and 2, but only once that code's required key is
     * present.
     */
    public final kotlin.jvm.functions.Function1<Map<String, ? extends Object>, kotlin.Unit> onMediaAction;
    /**
     * Receives the full map for code 3, with no key check.
     */
    public final kotlin.jvm.functions.Function1<Map<String, ? extends Object>, kotlin.Unit> onOpenMedia;

    public ArticleMessageHandler(Context context, OpenMediaHandler onMediaAction,
                                 NativeActionHandler onOpenMedia) {
        this.onMediaAction = onMediaAction;
        this.onOpenMedia = onOpenMedia;
    }

    @JavascriptInterface
    public final void postMessage(String payload) {
        // Null and the literal string "undefined" are dropped before any parsing.
        if (payload == null || ci.i_2.b(payload, "undefined")) {
            return;
        }
        try {
            Map<String, Object> map = (Map<String, Object>) JsonKt.getMoshi()
                    .b(JsonMapKt.mapType).b(payload);
            // A parse that yields no map ends silently, without a warning.
            if (map == null) return;

            // getAs is called with false here, unlike the link and mediaItemId reads below.
            String messageType = (String) JsonMapKt.selectValue("type", map, true)
                    .getAs(String.class, false);
            int matched = 0;
            if (messageType != null) {
                for (int value : EnumOrdinals.values(4)) {
                    if (ci.i_2.b(MessageTypes.rawValue(value), messageType)) {
                        matched = value;
                        break;
                    }
                }
            }
            // Maps the ordinal of the matched message type to the branch below
            if (matched == 0) {
                // -1 marks an unknown type; it reaches the final else branch, which logs the whole
                // map.
                matched = -1;
            } else {
                // For example, ordinal 2 becomes code 1 (link check) and ordinal 0 becomes code 4
                // (logs the "value" field).
                switch (EnumOrdinals.ordinal(matched)) {
                    case 2:
                        matched = 1;
                        break;
                    case 1:
                        matched = 2;
                        break;
                    case 3:
                        matched = 3;
                        break;
                    case 0:
                        matched = 4;
                        break;
                    default:
                        matched = -1;
                        break;
                }
            }

            // Code 1 needs a non-null "link"; without it only a warning is logged and no callback
            // runs.
            if (matched == 1) {
                String link = (String) JsonMapKt.selectValue("link", map, true)
                        .getAs(String.class, true);
                if (link != null) {
                    onMediaAction.invoke(map);
                } else {
                    Log.w("WVScriptMessageHandler",
                            "Received .openImageUrl message from ArticleWebView, but can't find a link");
                }
            } else if (matched == 2) {
                String mediaItemId = (String) JsonMapKt.selectValue("mediaItemId", map, true)
                        .getAs(String.class, true);
                if (mediaItemId != null) {
                    onMediaAction.invoke(map);
                } else {
                    Log.w("WVScriptMessageHandler",
                            ci.i_2.l(map,
                                    "Received .mediaItemClicked message from ArticleWebView, no clue how to handle this payload: \n "));
                }
            } else if (matched == 3) {
                onOpenMedia.invoke(map);
            } else if (matched == 4) {
                String log = (String) JsonMapKt.selectValue("value", map, true)
                        .getAs(String.class, false);
                // A missing value logs nothing.
                if (log != null) {
                    Log.i("WVScriptMessageHandler", log);
                }
            } else {
                Log.w("WVScriptMessageHandler",
                        ci.i_2.l(map,
                                "Received unknown message type from ArticleWebView: \n "));
            }
        } catch (Throwable t) {
            // The caught Throwable is not passed to the log, so its cause does not appear.
            Log.e("WVScriptMessageHandler", "Error parsing payload");
        }
    }
}
